package com.facebook;

/** Stand-in for the Facebook SDK's settings object under its obfuscated name: a the instance, c() whether the SDK is initialized (handing on to the served FacebookSdk). ViewBinder's dead branches only. */
public class e_2 {
    public static final e_2 a = new e_2();

    public static boolean c() {
        return com.facebook.FacebookSdk.isInitialized();
    }
}
