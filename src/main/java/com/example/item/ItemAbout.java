/*
 * Holds ten strings describing the app, each set once by the constructor and kept in private
 * fields.
 */
package com.example.item;

/**
 * The app's own description as the radio API gives it (the ONLINE_RADIO entry of api.php).
 */
public class ItemAbout {
    private String appName;
    private String appLogo;
    private String appDescription;
    private String appVersion;
    private String appAuthor;
    private String appContact;
    private String appEmail;
    private String appWebsite;
    private String appPrivacyPolicy;
    private String appDeveloper;

    /**
     * All ten parameters are Strings, so arguments passed in the wrong order compile without
     * complaint; each is stored in the field matching its position.
     */
    public ItemAbout(String appName, String appLogo, String appDescription, String appVersion,
                     String appAuthor, String appContact, String appEmail, String appWebsite,
                     String appPrivacyPolicy, String appDeveloper) {
        this.appName = appName;
        this.appLogo = appLogo;
        this.appDescription = appDescription;
        this.appVersion = appVersion;
        this.appAuthor = appAuthor;
        this.appContact = appContact;
        this.appEmail = appEmail;
        this.appWebsite = appWebsite;
        this.appPrivacyPolicy = appPrivacyPolicy;
        this.appDeveloper = appDeveloper;
    }
}
