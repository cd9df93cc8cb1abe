package com.facebook.appevents;

/** Stand-in for the Facebook SDK's app-events logger implementation under its obfuscated name (context and application id): logEvent writes the event, under its application id, to the device log. ViewBinder's dead branches only. */
public class l_2 {
    private final String applicationId;

    public l_2(android.content.Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    void logEvent(String name, android.os.Bundle params) {
        android.util.Log.d("AppEvents", applicationId + " " + name + " " + params);
    }
}
