package com.facebook.appevents;

/** Stand-in for the Facebook SDK's internal app-events logger under its obfuscated name: logSdkEvent hands the event to the logger built for the context and application id. ViewBinder's dead branches only. */
public class k {
    private final l_2 logger;

    public k(l_2 logger) {
        this.logger = logger;
    }

    public void logSdkEvent(String name, Double value, android.os.Bundle params) {
        logger.logEvent(name, params);
    }
}
