// Stand-in for the licensing client library and its licence server, neither of which can be had
// here. It always refuses: every check answers through b() with the refusal code in c.a.
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    /** The code of a refusal. */
    public static final int NOT_LICENSED = 1;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    /**
     * This stub answers at once, on the calling thread, before checkAccess returns; the library
     * asks the licensing service and answers later.
     */
    public void checkAccess(LicenseCheckerCallback callback) {
        c.a = NOT_LICENSED;
        callback.b();
    }

    /** The stand-in holds no connection to release. */
    public void onDestroy() {
    }
}
