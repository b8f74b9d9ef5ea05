// Stand-in for the licensing client library, which no registry serves. The stand-in checker
// always refuses, so the policy has no answers to keep.
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
