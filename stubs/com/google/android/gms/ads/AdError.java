// Stand-in for Google Mobile Ads (play-services-ads, not served here): called members only.
// A load gives a blank ad at once (posted to the main thread), a show reports shown then dismissed; nothing is drawn.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }
}
