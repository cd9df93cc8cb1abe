package com.facebook.appevents;

/** Stand-in for the Facebook SDK's app-events logger implementation under its obfuscated name (context and application id). ViewBinder's dead branches only. */
public class l_2 {
    public l_2(android.content.Context context, String applicationId) {
    }
}
