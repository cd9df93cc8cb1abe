/*
 * As a dependency-free startup initializer, measures whole days since the package was first
 * installed and uses that age for two jobs. First it walks a fixed series of milestones, each with
 * its own encrypted preference key and event name: five seven-day windows, then open-ended
 * thresholds at days 1 through 7, 14, 21 and 30. A milestone whose key reads false gets an
 * analytics bundle, followed by a call that passes the key with true. Then it parses a
 * comma-separated list of days from remote settings, finds the interval holding the age, and
 * handles a per-day "shown" key.
 */
package app.phonecalls.dialer.contacts.startup;

import initializers.StartupInitializer;


import strings.StringSplitter;

import bundles.BundleFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.imageutils.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import labels.LabelFormatter;

import config.RemoteSettings;

import prefs.PreferenceStore;

import results.UnitResult;

import cipher.StringCipher;

import collections.ArrayConversions;
import collections.CollectionSizes;
import collections.EmptyItemList;
import kotlin.jvm.internal.Intrinsics;

/**
 * create repeats one block per milestone: decrypt a key, require it non-null, test the age range,
 * read the key with getBoolean, and only then decrypt the event name, build the bundle and log it.
 */
public final class InstallInitializer implements StartupInitializer {
    @Override
    public final List dependencies() {
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final Object create(Context context) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks up the app's own package; a NameNotFoundException propagates out of create before
        // any milestone or remote setting is touched.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // Math.abs keeps the age non-negative even if firstInstallTime is later than the current
        // clock; toDays truncates, so 47 hours gives 1 and anything under 24 hours gives 0, which
        // matches no milestone below.
        long elapsedDays = TimeUnit.MILLISECONDS.toDays(Math.abs(System.currentTimeMillis() - packageInfo.firstInstallTime));
        int daysSinceInstall = (int) elapsedDays;
        SharedPreferences defaultPreferences = PreferenceStore.preferences;
        String weekFlagKey1 = StringCipher.decrypt("elpGHInMQUPGObne3LO18KTqaHhwK5svQAd8PWUxEiwiYarpJYeCQQQ5Mk8=:Q1duWmx6b2xXQlJNcmpLWQ==");
        // checkNotNull throws if decrypt returns null, and it runs before the range test, so a
        // failing key stops create even when the age is outside this window.
        Intrinsics.checkNotNull(weekFlagKey1);
        // First window, ages 1 to 7 inclusive; with the four windows below it tiles days 1 through
        // 35 without overlap, so a day-10 install matches only the second window and ages of 36 or
        // more match none.
        if (daysSinceInstall >= 1 && daysSinceInstall < 8) {
            SharedPreferences sharedPreference1 = b_2.X(context);
            // getBoolean defaults to false, so a key that was never written counts as not yet
            // sent.
            if (!sharedPreference1.getBoolean(weekFlagKey1, false)) {
                String eventName = StringCipher.decrypt("DeruAPTtHDvJlJLI0Z5W1eaYrBZQCte3iWi8z7TYq6chuahQNF3zlilNAS4=:eHFKTG1oa0NpckFrQWJMbA==");
                // The bundle carries one item_name entry formatted from the decrypted event name
                // and a second encrypted string; the same event name is passed with the bundle
                // below.
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "ckCykbvrDjEqZufrzSOgqPHQGnG2uunfcDX05MuaYQ+huqj35ZUsvvA1v+g=:WWxKVWF3V1V2QldvdHlNVQ=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                // Comes last in the block, so if decrypt, the bundle creation or the analytics
                // call throws, this step is skipped and the key still reads false on the next run.
                b_2.x0(b_2.X(context), weekFlagKey1, true);
            }
        }
        String weekFlagKey2 = StringCipher.decrypt("QzTHSKVnCEDgbtAn5CCIHlFrRR4pwR0i2wVOdEK6TUG5Kw+CaV2fj9JAooA=:T25YTGpmRkdlbU9LRGtjQw==");
        Intrinsics.checkNotNull(weekFlagKey2);
        // Second window, ages 8 to 14; same check, log and key steps as the first.
        if (daysSinceInstall >= 8 && daysSinceInstall < 15) {
            SharedPreferences sharedPreference2 = b_2.X(context);
            if (!sharedPreference2.getBoolean(weekFlagKey2, false)) {
                String eventName = StringCipher.decrypt("lNIrNHJpqtquBylLt56fbqzish/uHU/tDtKH3GyNV2iwVeBODgfw7GHzWG0=:Z3lGc2Z5T3VWekNlelNZQw==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "QzEbnvhAQMWSsvMwr8zXKyXB+Bt05pSQNRvQklJEWcU5yenaoUg9sP2r/5Q=:Rm9DT3Z5aUxsdnR6cWtLUQ=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), weekFlagKey2, true);
            }
        }
        String weekFlagKey3 = StringCipher.decrypt("lMseTFgDtWbGrdtxG6V6ToFo8aVWuYlW/ehikXD6OoANSoLYRyZcD9LDBTE=:Vll5VXVkUU9XZVhSSkNvWg==");
        Intrinsics.checkNotNull(weekFlagKey3);
        // Third window, ages 15 to 21.
        if (daysSinceInstall >= 15 && daysSinceInstall < 22) {
            SharedPreferences sharedPreference3 = b_2.X(context);
            if (!sharedPreference3.getBoolean(weekFlagKey3, false)) {
                String eventName = StringCipher.decrypt("gAXdxPHAWcBleSaozBCjOYTTjBZmRbOHE+x9r5Pe2CzpqNS/DE5Gu39WaK4=:aW1DVWpYYmJCcG5JbkFIVQ==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "bewtehHJQRdVZUJeux/uAgedZMXiEP4nSW0hMqIHwxMpHroUUtU0sipRJEs=:Qm16aGpPR2NHZ2NncmZYeg=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), weekFlagKey3, true);
            }
        }
        String weekFlagKey4 = StringCipher.decrypt("XFRiOeVBXkIsZysubdlqgO10GDLqEtbwNVo7HDDDXZtBHkLuuxrlVBhB5/k=:aVJKSVBQWVhMUEd1T3lHQQ==");
        Intrinsics.checkNotNull(weekFlagKey4);
        // Fourth window, ages 22 to 28.
        if (daysSinceInstall >= 22 && daysSinceInstall < 29) {
            SharedPreferences sharedPreference4 = b_2.X(context);
            if (!sharedPreference4.getBoolean(weekFlagKey4, false)) {
                String eventName = StringCipher.decrypt("zDnhaGKJsFXccPFLU5MAcwQPvVN8YVA6Hl0eXtImpKND/t4NRs2h1Efg47I=:WkFJYWRycGdvREZiZFFzcw==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "kPwKqYvYUGVVRixeu098IJxTSc3RMS0OnXpdpUAuhtcJ/6ukoEnREhfiBf0=:TUhXR0dJbGRDYkhuTFd1RA=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), weekFlagKey4, true);
            }
        }
        String weekFlagKey5 = StringCipher.decrypt("gmqwbgSArzYozewl0b/+lYpCQBDTm106t5U5YoVOnfz+dB42iDsUtImcDj8=:ak5FR25BY1dhTkxLWFpEaA==");
        Intrinsics.checkNotNull(weekFlagKey5);
        // Last window, ages 29 to 35; older installs skip every week-based key.
        if (daysSinceInstall >= 29 && daysSinceInstall < 36) {
            SharedPreferences sharedPreference5 = b_2.X(context);
            if (!sharedPreference5.getBoolean(weekFlagKey5, false)) {
                String eventName = StringCipher.decrypt("vLFxBRccHUmYOcwPR6SGWhjLj9e3eTR2kNeSc1VnGpR7CnYkb/wTiePagmk=:S3BCRGppdlJMRlZTRkRhUw==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "eCGKnNsNpDasZnHcbWMZhOSAjuyt3CcF7KcquhYD//RZpdXUfciDVgwE3wo=:clZ0dmtUVUphRFFPUGlySQ=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), weekFlagKey5, true);
            }
        }
        String daysFlagKey1 = StringCipher.decrypt("GtzDPBBBSndXPyUHTWeeyKWkaV4inVIhp0GNgg==:THNHWllydmxkam9md09rag==");
        Intrinsics.checkNotNull(daysFlagKey1);
        // Unlike the windows, these thresholds are open-ended: a first run at day 30 passes every
        // threshold from day 1 through day 30 in this one call, each still gated by its own key.
        if (daysSinceInstall >= 1) {
            SharedPreferences sharedPreference6 = b_2.X(context);
            if (!sharedPreference6.getBoolean(daysFlagKey1, false)) {
                String eventName = StringCipher.decrypt("DJrHeKsluOgWmZYUJWaClb3aB3mckrKLQiZtS8B+FJvloE5hRsT0mnYMN+I=:RWtZdWxLblJxc0J3Y0hKWg==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "BeQviHVnbjLNTbLdgnqMhBLDVKDMu85VzIdWht1e6CFqO+pwV8NKw+qUkTo=:akt3Rkt0cHVmRldjd2VDSQ=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey1, true);
            }
        }
        String daysFlagKey2 = StringCipher.decrypt("EQxYMqFGiGLqmRaFKdjkG6Yyh/oWoxDiA31oosBhelBLJSC0IRxdIqejEDU=:U01KQnBTT3JkZ3doR25ieA==");
        Intrinsics.checkNotNull(daysFlagKey2);
        // Passes from day 2 on; at age 1 only the day-1 threshold and the first window can fire.
        if (daysSinceInstall >= 2) {
            SharedPreferences sharedPreference7 = b_2.X(context);
            if (!sharedPreference7.getBoolean(daysFlagKey2, false)) {
                String eventName = StringCipher.decrypt("lHfrTkPMUNMVKzYg76skjTgtFvk8deK/EN/dpFQNzXUz+NJROnXmH5rwzzc=:RnNyQ0NYVEZIaUhQeHlweg==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "WArbBWuIdpcaEafj5xUmQZd/9Nnb+vmvpDly1keeWEu0Gq7ShpZCaiyDr+s=:Z2tIRGtzV1BMT1RJVGlkcw=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey2, true);
            }
        }
        String daysFlagKey3 = StringCipher.decrypt("qspYYMykKCcwexPkjvMp9tgFe0PaRpuI1q8Wq4/ilXffO1GGYXmhHdX73Iw=:SkdQY2dqSGRNaVhTcEtxWg==");
        Intrinsics.checkNotNull(daysFlagKey3);
        if (daysSinceInstall >= 3) {
            SharedPreferences sharedPreference8 = b_2.X(context);
            if (!sharedPreference8.getBoolean(daysFlagKey3, false)) {
                String eventName = StringCipher.decrypt("YJWbksoGQraEWVDXaizf9rahqUksjolzHjvQhr2dDP6zsD4PgodRyealXkM=:UHBvZ0xRUGhZanFYZFNaQQ==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "XeknLhvKukweaQduoiPcSicRfhN2eMmVivU/usIeFAejgYjeKHTsslRwoDI=:a0NLZGxXSW95VHhNT3pyaA=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey3, true);
            }
        }
        String daysFlagKey4 = StringCipher.decrypt("VKKichZIzpuIBcgS+KVl/Y3l/XBfQXzfCTRI+I9K9i3s6nglob1TH0AU4AQ=:WXZHSFJBZXNjSE1yeGhRYw==");
        Intrinsics.checkNotNull(daysFlagKey4);
        if (daysSinceInstall >= 4) {
            SharedPreferences sharedPreference9 = b_2.X(context);
            if (!sharedPreference9.getBoolean(daysFlagKey4, false)) {
                String eventName = StringCipher.decrypt("mRBJaPHpbPdOpxAyBy0T936lp209QAeTzsDoX9pyHUgj5laITz5ehHTJ7Ok=:UEdyUURWbWhLZGlCcmFRbQ==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "sfizdsUrMdqxXlSiXZ1eyPdetz3VUhEqk66RTJ8lu8c9BaGs9LWbJgfsA8I=:V3hlQnJraGFGRWJlcHlXSw=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey4, true);
            }
        }
        String daysFlagKey5 = StringCipher.decrypt("HfWpRDuANOqkcfLPrpjLQ9lMaAftTbxrhJr0Mw0o1cD84VZatFYD8+s2eUg=:SkZuYVRnR3VtdGhBVWlrbQ==");
        Intrinsics.checkNotNull(daysFlagKey5);
        if (daysSinceInstall >= 5) {
            SharedPreferences sharedPreference10 = b_2.X(context);
            if (!sharedPreference10.getBoolean(daysFlagKey5, false)) {
                String eventName = StringCipher.decrypt("uQmzIQGUzsrRHJFYEL04Ql+HUFdDmeH/X7voKYToEZZRJqlo0HR+2zYs46s=:YXJkdUJpcVhGekxlenprcg==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "SQXHgZYOHhghrIEtayFHdKy8xj3bmx5Uzi1UUIPFlf4QCnbFjBwtPDxRdDA=:aGtkS0xkVWtuanpsTUJEaw=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey5, true);
            }
        }
        String daysFlagKey6 = StringCipher.decrypt("kCaCChsXfwSDKMauXYzjjZbgT9DMVmBcnU21iIjfi6mkqHDONYVqrBbQXDk=:WmduUG5XRWZPRXhDUmtkRw==");
        Intrinsics.checkNotNull(daysFlagKey6);
        if (daysSinceInstall >= 6) {
            SharedPreferences sharedPreference11 = b_2.X(context);
            if (!sharedPreference11.getBoolean(daysFlagKey6, false)) {
                String eventName = StringCipher.decrypt("eDRUFvwSJevpkdFrXQ/DOjBaPe8Zw0nmlfQWCqS7vXURNEuIeKl8t1X8o/0=:WkN3cUVJT1JtcXRIdHdQZA==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "zuTYzKihdURlwdCaGvkvfqUMw7F8OapAdBJ34pxPYFtv9RQQp6DrEB2RuH0=:YVNYeEJ2QVN3THpiTVBuVg=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey6, true);
            }
        }
        String daysFlagKey7 = StringCipher.decrypt("oUVyNnWNKUqUmxfnPZ3TCFwsktbcAOMbAfp2DU0cUH/coe0gEIbQBqc8BB4=:U2d4UmZPZ0VvUXVNeGVNWQ==");
        Intrinsics.checkNotNull(daysFlagKey7);
        if (daysSinceInstall >= 7) {
            SharedPreferences sharedPreference12 = b_2.X(context);
            if (!sharedPreference12.getBoolean(daysFlagKey7, false)) {
                String eventName = StringCipher.decrypt("hAbFzJovBAoYVuxkUYDihfwPWi/S760QV+6w5UGIgoCTXOi5GnY/aFW8624=:cU5TUk9ZcXNuWXV0ek1Dag==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "JpVjKuzFrrEZPyYf9DFbqqxmzp1M+bzhW5yY0trcL6AWLuZ1om1xJgzGAG4=:R1ZvaE9jQ3FXUU5HSmJ2SA=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey7, true);
            }
        }
        String daysFlagKey14 = StringCipher.decrypt("FqcOvwBZMxsblzUvzk7EPlxDf/kP6NsNPZulUWXuYBPZHNY3FiX0ZVhwktM=:bkVFc2dibE9Da1phVVBjVw==");
        Intrinsics.checkNotNull(daysFlagKey14);
        if (daysSinceInstall >= 14) {
            SharedPreferences sharedPreference13 = b_2.X(context);
            if (!sharedPreference13.getBoolean(daysFlagKey14, false)) {
                String eventName = StringCipher.decrypt("MGKfthAPkUAGBEmzl1FSKwBNc3UTkPQ+MBzga7kfnytDPtSJDwjNN4LQdiU=:am1zTFhtcXNFak94Q01VVA==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "bTVijGyvfTYDFmCniMtCWVbuiIQOjtj0X3oZpbRBzBEqiSKKpOUciCGVYLU=:c1pYbUtrQmdoeFdJZmJ5Tg=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey14, true);
            }
        }
        String daysFlagKey21 = StringCipher.decrypt("thVHurbWNCwZsFcuZgVEDFSQPWtS9xSsuZso/CpOWr4V04E06adlvcMET8o=:SWd1S1VGSW1kQWxZQkdobQ==");
        Intrinsics.checkNotNull(daysFlagKey21);
        if (daysSinceInstall >= 21) {
            SharedPreferences sharedPreference14 = b_2.X(context);
            if (!sharedPreference14.getBoolean(daysFlagKey21, false)) {
                String eventName = StringCipher.decrypt("loCdTayAHePVMGnc7iExM5wfdy062W1YgtY2zNi1BqKhubNM+otYnEbR7Yk=:aHdjWnJaaUJ6WWFpYXllQQ==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "RrvbwgHAjsYhiFzKNBChLj7Nor33NkUK3bvVLe6ZnfvyXkOqFXYJUaEb+vk=:ZEh5anVhT1JuaHBqR2dvSg=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey21, true);
            }
        }
        String daysFlagKey30 = StringCipher.decrypt("nnLTiZCwMxrYhbmbVh9NgmVzCnFj2E+bn6qFMM/Yh+F7X6EtU+Psw+P1/rs=:d29ueWltYkNIV3RucW1TUg==");
        Intrinsics.checkNotNull(daysFlagKey30);
        // Highest fixed threshold; ages beyond it still re-check every open-ended key on each
        // call.
        if (daysSinceInstall >= 30) {
            SharedPreferences sharedPreference15 = b_2.X(context);
            if (!sharedPreference15.getBoolean(daysFlagKey30, false)) {
                String eventName = StringCipher.decrypt("iZRwoqhnjFAzHGUnmKMvJq48UrrIRqXcfmU0jZEXyHbeyH2+Hd9tWBRogpk=:alZUc05naXdJYkdNRHRibg==");
                Bundle bundle = BundleFactory.create("item_name", LabelFormatter.format(eventName, "uUunifBVCmjzDnfaSOKs7assQkH5cPYkeKp0hbSxp1+sw2c/sYtPtquqgl4=:cWNnUHVmWmdrRG1PcEh0Rw=="));
                FirebaseAnalytics.getInstance(context).a(bundle, eventName);
                b_2.x0(b_2.X(context), daysFlagKey30, true);
            }
        }
        // Reads the appOpenAdInDays remote value; an empty value becomes "0", which parses to a
        // single-entry array that the interval search below can never match.
        String appOpenIn = RemoteSettings.getInstance().getString("appOpenAdInDays");
        String valForInterval = appOpenIn.length() == 0 ? "0" : appOpenIn;
        // A single comma delimiter; whitespace around entries is removed later by trim, not by the
        // split.
        String[] delimiters = {","};
        // Entries must be plain integers separated by commas, in ascending order for the interval
        // search to work. Spaces around entries and empty entries are ignored, but parseInt rejects
        // other text, and the NumberFormatException leaves create().
        List xItemList = StringSplitter.split(valForInterval, delimiters);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(xItemList, 10));
        Iterable iterable = xItemList;
        for (Object obj : iterable) {
            String entry = ((String) obj).trim();
            if (entry.length() == 0) {
                continue;
            }
            arrayList.add(Integer.valueOf(Integer.parseInt(entry)));
        }
        // If every entry is empty, e.g. ",", the array is empty, length below becomes -1 and the
        // loop exits at once with no match.
        int[] intArray = ArrayConversions.toIntArray(arrayList);
        // Stays null when the age falls outside every interval, which skips the preference step.
        Integer matchedDay = null;
        // Bound is the last index because each step compares entry i with entry i+1; a single
        // entry gives bound 0 and no iteration.
        int length = intArray.length - 1;
        int i = 0;
        // Finds the configured day that starts the interval containing the install age.
        while (true) {
            if (i >= length) {
                break;
            }
            // Trace with "0,3,7": at age 5, i=0 pairs 0 with 3 and 5 > 3 moves on; i=1 pairs 3
            // with 7 and matches 3. Age 7 also matches 3, and age 3 matches 0, because both ends
            // are inclusive and the earlier pair wins; age 8 matches nothing.
            int xItem = intArray[i];
            // Equality with the lower end matches at once; for ascending lists only the first
            // entry is reached this way, since any later entry is already the inclusive upper end
            // of the previous pair.
            if (daysSinceInstall != xItem) {
                i++;
                // i has already advanced, so intArray[i] is the upper end of the pair; the age
                // must lie between xItem and that entry, both inclusive.
                if (daysSinceInstall > intArray[i] || xItem > daysSinceInstall) {
                    continue;
                } else {
                    matchedDay = xItem;
                    break;
                }
            } else {
                matchedDay = xItem;
                break;
            }
        }
        if (matchedDay != null) {
            // Key embeds the matched start day, e.g. "appopen_in_days_3_shown" when the age falls
            // in the interval starting at 3.
            String str = "appopen_in_days_" + matchedDay + "_shown";
            Intrinsics.checkNotNullParameter(str, "key");
            SharedPreferences sharedPreference16 = b_2.X(context);
            // Reads the key with default false; the call below runs only while it is not true,
            // receiving the preference name, the preferences and this key.
            if (!sharedPreference16.getBoolean(str, false)) {
                b_2.A0("appopen_in_days_pref", b_2.X(context), str);
            }
        }
        return UnitResult.INSTANCE;
    }
}
