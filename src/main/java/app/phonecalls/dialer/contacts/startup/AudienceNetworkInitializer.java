/*
 * As a dependency-free startup initializer, create takes a non-null context, initializes the
 * Audience Network ads SDK, then sets GDPR and CCPA flags through PrivacySettings, and returns the
 * unit result.
 */
package app.phonecalls.dialer.contacts.startup;

import initializers.StartupInitializer;


import privacy.PrivacySettings;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

import results.UnitResult;

import collections.EmptyItemList;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceNetworkInitializer implements StartupInitializer {
    @Override
    public final List dependencies() {
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The SDK is initialized before either privacy flag is set, and both flags are set again
        // on every call to create.
        AudienceNetworkAds.initialize(context);
        PrivacySettings.setGDPRStatus(true, "v1.0.0");
        PrivacySettings.setCCPAStatus(true);
        return UnitResult.INSTANCE;
    }
}
