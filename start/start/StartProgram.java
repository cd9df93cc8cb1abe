/*
 * start() builds the intent from system properties through intent(). It then either broadcasts
 * that intent or resolves it to an activity and opens it. After that, a loop advances the main
 * looper in 100 ms steps and opens each explicit activity the app starts. open() drives an
 * activity through setup and prints its visible texts, which texts() gathers by depth-first walk.
 * The controllers collected along the way are checked at the end, and each whose activity is not
 * finishing is printed as a last screen.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: plays Android's part for the app in Robolectric, as the host would. Robolectric
 * creates the manifest's Application; this sends one intent (the launcher's, or the one given by the
 * system properties below) to the component the manifest names for it, lets the main looper run and
 * prints each screen reached: the activity class and the texts it shows.
 *
 * start.action, start.data, start.extras (k=v,k2=true,k3=12), start.broadcast (true: send as a
 * broadcast), start.seconds (how long the clock runs, default 15).
 */
@RunWith(host.HostRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = intent(app);
        // Each second is ten 100 ms steps, so the default 15 gives 150 steps. A non-numeric value
        // throws NumberFormatException.
        long seconds = Long.parseLong(System.getProperty("start.seconds", "15"));
        List<ActivityController<?>> started = new ArrayList<>();
        // Boolean.getBoolean is true only when the property's text is "true", ignoring case.
        if (Boolean.getBoolean("start.broadcast")) {
            System.out.println("BROADCAST " + intent);
            // No activity is opened here, so only activities the receivers start appear later.
            app.sendBroadcast(intent);
        } else {
            // Resolution uses Robolectric's package manager, which knows the manifest's
            // activities.
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("No activity of the manifest takes " + intent);
                return;
            }
            // Making the intent explicit lets open() load the activity class by name.
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            started.add(open(intent));
        }
        // Each step sleeps 20 ms of real time so background threads can progress, then runs 100 ms
        // of main-looper time. At most one started intent is taken per step, and intents without a
        // component are dropped.
        for (long step = 0; step < seconds * 10; step++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(open(next));
            }
        }
        // Every started activity still not finishing is printed, so several LAST SCREEN lines can
        // appear.
        for (ActivityController<?> c : started) {
            Activity a = c.get();
            if (!a.isFinishing()) {
                System.out.println("LAST SCREEN " + a.getClass().getName());
            }
        }
    }

    private static ActivityController<?> open(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the class is missing, or ClassCastException if it is
        // not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, postCreate, resume and visible before
        // its views are read.
        ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
        // Lets work posted during startup run for 100 ms before the texts are read.
        ShadowLooper.idleMainLooper(Duration.ofMillis(100).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity activity = controller.get();
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + type.getName() + " " + texts);
        return controller;
    }

    private static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or null texts are not recorded.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static Intent intent(Application app) {
        String action = System.getProperty("start.action");
        Intent intent;
        // Without an action, the launcher intent is limited to the app's own package.
        if (action == null || action.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
        } else {
            intent = new Intent(action);
        }
        String data = System.getProperty("start.data");
        if (data != null && !data.isEmpty()) intent.setData(Uri.parse(data));
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            // For example, "k=v,k2=true,k3=12" gives String "v", boolean true and int 12.
            // Splitting at the first "=" lets values contain "=", and a pair without "=" gets an
            // empty String. Values cannot contain commas, and integers outside the int range throw
            // NumberFormatException.
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                String v = kv.length > 1 ? kv[1] : "";
                if (v.equals("true") || v.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(v));
                else if (v.matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(v));
                else intent.putExtra(kv[0], v);
            }
        }
        // Limits a broadcast to the app's own receivers.
        if (Boolean.getBoolean("start.broadcast")) intent.setPackage(app.getPackageName());
        return intent;
    }
}
