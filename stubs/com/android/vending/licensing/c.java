// Stand-in for the licensing client library, which no registry serves: holds the code of the
// last answer, 0 before any check.
package com.android.vending.licensing;

public class c {
    public static int a;
}
