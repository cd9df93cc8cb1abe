package com.facebook.appevents;

/** Stand-in for the Facebook SDK's internal app-events logger under its obfuscated name: logSdkEvent writes the event to the device log. ViewBinder's dead branches only. */
public class k {
    public void logSdkEvent(String name, Double value, android.os.Bundle params) {
        android.util.Log.d("AppEvents", name + " " + params);
    }
}
