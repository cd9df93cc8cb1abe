package C5;

/** Stand-in for the UMP SDK's ConsentInformation under its obfuscated name (UMP is not served). */
public interface c_2 {
    /** The consent-info update failure listener. */
    interface a_2 {
        void onConsentInfoUpdateFailure(e_2 formError);
    }
}
