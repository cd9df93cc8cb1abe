/*
 * Each click runs one action chosen by the int given at construction, casting the shared target to
 * the class that branch expects. The default branch does most of the work: it loads the contact's
 * photo, turns it or an app resource into an icon, and builds a call shortcut for the contact's
 * first number. It then copies that shortcut into a legacy result intent, wraps the intent in a
 * broadcast PendingIntent and asks ShortcutManager to pin the shortcut. The other branches start a
 * calendar app, feed a keypad key, open speed dial with "3", hand off to their target, or send a
 * DTMF tone.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import models.CallRequest;
import models.UserContact;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.shortcuts.ShortcutBuilder;

import compat.Messages;
import compat.ThumbnailLoader;

public final class ShortcutClickListener implements View.OnClickListener {

    /**
     * Branch selector; values outside 0 to 4 all build and pin a contact shortcut.
     */
    public final int type;

    public final Object target;

    public ShortcutClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Context context = ((ContextHolder) obj).mContext;
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    // Starts an app in the APP_CALENDAR category from a plain context; exceptions,
                    // such as when no such app is installed, are discarded.
                    intent.addCategory("android.intent.category.APP_CALENDAR");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 1:
                KeypadFragment dialerFragment = (KeypadFragment) obj;
                dialerFragment.playSound(8);
                Context context2 = dialerFragment.mContext;
                dialerFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131952000, context2), true);
                break;

            case 2:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("3");
                break;
            case 3:
                com.facebook.login.h_2 loginHandler = (com.facebook.login.h_2) obj;
                loginHandler.e();
                break;
            case 4:
                int callScreenId = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) obj).sendDtmfTone('9');
                break;
            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                UserContact userContact = contactDetailActivity.userContact;
                // The id depends only on the contact id, so contact 42 always maps to
                // "contacts_42" and repeated pins name the same shortcut.
                String shortcutId = "contacts_" + userContact.contactId;
                String photoUri = userContact.getPhotoUri();
                Bitmap photo;
                // A photo is loaded only for a non-null, non-empty URI: API level 29 and up asks
                // for a 96 by 96 thumbnail, while older releases decode the full image. Any
                // exception leaves photo null, which selects the bundled resource icon below.
                if (photoUri != null && photoUri.length() > 0) {
                    Uri uri = Uri.parse(photoUri);
                    try {
                        ContentResolver contentResolver = contactDetailActivity.getContentResolver();
                        if (Build.VERSION.SDK_INT >= 29) {
                            photo = ThumbnailLoader.loadThumbnail(contentResolver, uri, new Size(96, 96));
                        } else {
                            photo = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                        }
                    } catch (Exception e) {
                        photo = null;
                    }
                } else {
                    photo = null;
                }
                IconCompat icon;
                if (photo != null) {
                    icon = IconCompat.createWithBitmap(photo);
                } else {
                    icon = IconCompat.createWithResource(contactDetailActivity.getResources(), contactDetailActivity.getPackageName(), 2131755010);
                }
                ShortcutBuilder shortcut = new ShortcutBuilder();
                shortcut.context = contactDetailActivity;
                shortcut.id = shortcutId;
                String displayName = userContact.displayName;
                // The short label is built with plain concatenation, so a null displayName yields
                // "Call null".
                shortcut.label = "Call " + displayName;
                shortcut.longLabel = Messages.concat("Call ", displayName);
                shortcut.icon = icon;
                // Only the first phone number is dialled; an empty phones list makes get(0) throw
                // before anything is pinned.
                shortcut.intents = new Intent[]{new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + ((CallRequest) userContact.phones.get(0)).number))};
                // These checks throw IllegalArgumentException before any system call is made, so
                // an invalid shortcut never reaches ShortcutManager.
                if (TextUtils.isEmpty(shortcut.label)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                Intent[] intents = shortcut.intents;
                if (intents == null || intents.length == 0) {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
                // Result intent carrying the legacy shortcut extras (intent, name, icon)
                Intent resultIntent = contactDetailActivity.getSystemService(ShortcutManager.class).createShortcutResultIntent(shortcut.toShortcutInfo());
                if (resultIntent == null) {
                    resultIntent = new Intent();
                }
                Intent[] shortcutIntents = shortcut.intents;
                // The last intent in the array becomes the shortcut's launch extra and the short
                // label becomes its name; with a single intent, as here, that is the CALL intent.
                resultIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntents[shortcutIntents.length - 1])
                        .putExtra("android.intent.extra.shortcut.NAME", shortcut.label.toString());
                IconCompat shortcutIcon = shortcut.icon;
                if (shortcutIcon != null) {
                    Context shortcutContext = shortcut.context;
                    // Resource icons: re-resolve the id from the "package:type/name" resource name
                    if (shortcutIcon.mType == 2) {
                        // The resource name has the form "package:type/name"; for
                        // "pkg:drawable/icon" the splits give package "pkg", type "drawable" and
                        // name "icon", which getIdentifier turns back into an id.
                        Object resourceObject = contactDetailActivity.getResources().getResourceName(shortcutIcon.getResId());
                        if (resourceObject != null) {
                            String fullName = (String) resourceObject;
                            if (fullName.contains(":")) {
                                String typeAndName = fullName.split(":", -1)[1];
                                String resourceType = typeAndName.split("/", -1)[0];
                                String resourceName = typeAndName.split("/", -1)[1];
                                String resourcePackage = fullName.split(":", -1)[0];
                                if (!"0_resource_name_obfuscated".equals(resourceName)) {
                                    String iconPackage = shortcutIcon.getResPackage();
                                    Resources resources;
                                    // Resources for "android" come from the system; any other
                                    // package is looked up through the package manager, and a
                                    // missing package leaves resources null.
                                    if ("android".equals(iconPackage)) {
                                        resources = Resources.getSystem();
                                    } else {
                                        PackageManager packageManager = shortcutContext.getPackageManager();
                                        try {
                                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage,
                                                    8192);
                                            if (applicationInfo != null) {
                                                resources = packageManager.getResourcesForApplication(applicationInfo);
                                            } else {
                                                resources = null;
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            resources = null;
                                        }
                                    }
                                    int identifier = resources.getIdentifier(resourceName, resourceType, resourcePackage);
                                    // mInt1 is the id that the ICON_RESOURCE branch below passes
                                    // on, so this re-resolution decides which resource the
                                    // launcher receives.
                                    if (shortcutIcon.mInt1 != identifier) {
                                        shortcutIcon.mInt1 = identifier;
                                    }
                                }
                            }
                        }
                    }
                    int iconType = shortcutIcon.mType;
                    Bitmap iconBitmap;
                    // Bitmap-backed types 1 and 5 are sent as an ICON bitmap, and type 2 as an
                    // ICON_RESOURCE resolved in the icon's own package context; every other type
                    // throws IllegalArgumentException, as does a package that cannot be found.
                    if (iconType != 1) {
                        if (iconType == 2) {
                            try {
                                resultIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                                        Intent.ShortcutIconResource.fromContext(shortcutContext.createPackageContext(shortcutIcon.getResPackage(), 0),
                                        shortcutIcon.mInt1));
                            } catch (PackageManager.NameNotFoundException e) {
                                throw new IllegalArgumentException("Can't find package " + shortcutIcon.getResPackage(), e);
                            }
                        } else {
                            if (iconType != 5) {
                                throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                            }
                            iconBitmap = shortcutIcon.getBitmap();
                            resultIntent.putExtra("android.intent.extra.shortcut.ICON", iconBitmap);
                        }
                    } else {
                        iconBitmap = shortcutIcon.getBitmap();
                        resultIntent.putExtra("android.intent.extra.shortcut.ICON", iconBitmap);
                    }
                }
                // The broadcast PendingIntent with request code 0 wraps the result intent, and its
                // IntentSender is what requestPinShortcut sends once the shortcut is pinned; API
                // level 31 and up get a different flag value than older releases.
                IntentSender intentSender = PendingIntent.getBroadcast(contactDetailActivity, 0, resultIntent,
                        Build.VERSION.SDK_INT >= 31 ? 67108864 : 134217728).getIntentSender();
                contactDetailActivity.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut.toShortcutInfo(), intentSender);
                break;
        }
    }

}
