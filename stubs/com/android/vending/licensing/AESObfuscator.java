// Stand-in for the licensing client library, which no registry serves. The stand-in checker keeps
// no cached answers, so there is nothing to obfuscate.
package com.android.vending.licensing;

public class AESObfuscator {
    /**
     * All three arguments are ignored; the library class derives its key from them.
     */
    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
