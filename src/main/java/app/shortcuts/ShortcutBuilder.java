package app.shortcuts;


import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Fields are set before toShortcutInfo(); ShortcutInfo.Builder throws at build time without a short label
 * or intents.
 */
public final class ShortcutBuilder {

    public Context context;

    public String id;

    public Intent[] intents;
    public IconCompat icon;
    public String label;
    public String longLabel;

    public PersistableBundle extras;

    /**
     * Creates the {@link ShortcutInfo} instance that can be used with
     * {@link android.content.pm.ShortcutManager}.
     */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id)
                .setShortLabel(label)
                .setIntents(intents);
        if (icon != null) {
            builder.setIcon(icon.toIcon(context));
        }
        if (!TextUtils.isEmpty(longLabel)) {
            builder.setLongLabel(longLabel);
        }

        if (!TextUtils.isEmpty(null)) {
            builder.setDisabledMessage(null);
        }
        // Rank is always 0.
        builder.setRank(0);

        if (extras != null) {
            builder.setExtras(extras);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setLongLived(false);
        } else {
            // This changes the extras field itself, so the flag stays in it for later toShortcutInfo()
            // calls.
            if (extras == null) {
                extras = new PersistableBundle();
            }
            extras.putBoolean("extraLongLived", false);
            // Set again so a bundle created just above is attached too.
            builder.setExtras(this.extras);
        }

        // setExcludedFromSurfaces exists only from API 33; 0 excludes no surface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Api33Helper.applyExclusion(builder);
        }

        return builder.build();
    }

    public static final class Api33Helper {

        public static void applyExclusion(ShortcutInfo.Builder builder) {
            builder.setExcludedFromSurfaces(0);
        }
    }
}
