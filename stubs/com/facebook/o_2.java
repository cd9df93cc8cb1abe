package com.facebook;

/** Stand-in for the Facebook SDK's codeless debug switch under its obfuscated name: c() tells whether codeless debug logging is on; it is off here. ViewBinder's dead branches only. */
public class o_2 {
    public static boolean c() {
        return false;
    }
}
