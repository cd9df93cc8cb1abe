package com.facebook.internal;

/** Stand-in for a Facebook SDK internal under its obfuscated name: g(x) runs its pending step. TaskRunnable's / ResultListener's dead branches only. */
public class i_2 {
    public static void g(i_2 target) {
    }
}
