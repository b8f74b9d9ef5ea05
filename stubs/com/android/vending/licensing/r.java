// Stand-in for the licensing client library, which no registry serves: the callback interface
// that apps implement.
package com.android.vending.licensing;

public interface r extends LicenseCheckerCallback {
}
