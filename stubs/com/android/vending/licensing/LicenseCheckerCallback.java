// Stand-in for the licensing client library, which no registry serves: the callback type that
// LicenseChecker answers through.
package com.android.vending.licensing;

public interface LicenseCheckerCallback {
    /** The licence server allowed the app. */
    void a();

    /** The licence server refused the app. */
    void b();

    /** The check could not be made because of an error in the app. */
    void c();
}
