/*
 * Serves three roles through one untyped host object, whose expected type depends on the method
 * called: get reads an ApplicationHolder from a QuadHolder, handleInstallReferrer treats the host
 * as a ReferrerClient, and onApplyWindowInsets treats it as an ActivityFlashOnCallBinding. The
 * referrer path saves a matching referrer and an updated flag in the SDK's app-event preferences,
 * then disconnects the client. The insets path turns the top system inset into a top margin on a
 * target view plus a colored guard view that fills that margin, and can remove the top inset
 * before passing the insets on. Calling a method on an instance holding the wrong host type fails
 * with a ClassCastException.
 */
package handlers;

import appstate.ApplicationHolder;


import graphics.InsetValues;

import app.ui.binding.QuadHolder;

import inject.InstanceProvider;

import viewsupport.InsetsListener;
import viewsupport.IntentSender2;
import viewsupport.ViewEntry;
import viewsupport.ViewSupport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import text.StringUtils2;

import com.facebook.FacebookSdk;

import content.ContextColors;

import delegate.ActivityFlashOnCallBinding;

import referrer.ReferrerClient;

import safety.CrashShield;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import widget.FitSystemWindows;
import kotlin.jvm.internal.Intrinsics;

public final class HostHandler implements InstanceProvider, InsetsListener {
    /**
     * Set by the one-argument constructor or assigned directly after the no-argument one; each
     * method casts it to a different type, so one instance only serves the method that matches
     * what it holds.
     */
    public Object host;

    public HostHandler(Object obj) {
        this.host = obj;
    }

    public HostHandler() {}

    @Override
    public Object get() {
        // Reads the first slot of the QuadHolder; checkNotNull throws a NullPointerException when
        // that slot is null, rather than returning null.
        ApplicationHolder holder = (ApplicationHolder) ((QuadHolder) this.host).first;
        Intrinsics.checkNotNull(holder);
        return holder;
    }

    public void handleInstallReferrer(int responseCode) {
        // Returns silently once CrashShield has flagged this object; otherwise any Throwable
        // thrown inside the outer try goes to CrashShield.handleThrowable instead of propagating.
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        ReferrerClient client = (ReferrerClient) this.host;
        try {
            // Code 0 reads the referrer: the string is stored only when it begins with "fb" or
            // "facebook", but the updated flag is set for any string, including null.
            if (responseCode == 0) {
                try {
                    String string = client.getInstallReferrer().a.getString("install_referrer");
                    if (string != null && (StringUtils2.startsWith(string, "fb", false) || StringUtils2.startsWith(string, "facebook", false))) {
                        SharedPreferences.Editor edit = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                        edit.putString("install_referrer", string);
                        edit.apply();
                    }
                    // Skipped when getInstallReferrer throws RemoteException, so in that case the
                    // updated flag stays unset.
                    SharedPreferences.Editor flagEditor = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                    flagEditor.putBoolean("is_referrer_updated", true);
                    flagEditor.apply();
                } catch (RemoteException ignored) {
                }
            } else if (responseCode == 2) {
                // Code 2 sets the updated flag without storing a referrer; any other code leaves
                // both preference keys untouched.
                SharedPreferences.Editor flagEditor = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                flagEditor.putBoolean("is_referrer_updated", true);
                flagEditor.apply();
            }
            // Release the referrer service connection.
            try {
                // Runs after every response code. The connection is unbound and cleared only when
                // present, so a repeated call does not unbind twice; exceptions during this
                // teardown are swallowed.
                client.clientState = 3;
                ReferrerClient.Connection connection = client.serviceConnection;
                if (connection != null) {
                    client.context.unbindService(connection);
                    client.serviceConnection = null;
                }
                client.service = null;
            } catch (Exception ignored) {
            }
        } catch (Throwable e) {
            CrashShield.handleThrowable(this, e);
        }
    }

    @Override
    public IntentSender2 onApplyWindowInsets(View view, IntentSender2 intentSender2) {
        boolean guardVisible;
        // Kept so that the insets are rebuilt at the end only when the top value actually changed.
        int originalTop = intentSender2.getTop();
        ActivityFlashOnCallBinding activityFlashOnCallBinding = (ActivityFlashOnCallBinding) this.host;
        // Dereferences the host so that a null host fails here.
        activityFlashOnCallBinding.getClass();
        int newTop = intentSender2.getTop();
        View targetView = activityFlashOnCallBinding.insetsTarget;
        // Without a target view that uses margin layout params, nothing is adjusted, and any
        // existing guard is hidden further down.
        if (targetView == null || !(targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            guardVisible = false;
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activityFlashOnCallBinding.insetsTarget.getLayoutParams();
            boolean layoutChanged = false;
            guardVisible = false;
            // Only a shown target gets margins and a guard; a hidden target just has its top
            // margin reset to 0.
            if (activityFlashOnCallBinding.insetsTarget.isShown()) {
                // Both scratch rects are allocated together on first use and reused on later
                // calls, so checking tempRect1 alone is enough.
                if (activityFlashOnCallBinding.tempRect1 == null) {
                    activityFlashOnCallBinding.tempRect1 = new Rect();
                    activityFlashOnCallBinding.tempRect2 = new Rect();
                }
                Rect rect = activityFlashOnCallBinding.tempRect1;
                Rect rect2 = activityFlashOnCallBinding.tempRect2;
                // rect starts as the raw system-window insets; the container's
                // computeFitSystemWindows then adjusts it, with rect2 as its second argument, and
                // the adjusted values become the target's margins.
                rect.set(intentSender2.getLeft(), intentSender2.getTop(), intentSender2.getRight(), intentSender2.getBottom());
                ViewGroup viewGroup = activityFlashOnCallBinding.container;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 29) {
                    FitSystemWindows.Api29Calls.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    // Older releases reach the hidden View method through reflection, looked up only once.
                    if (!FitSystemWindows.methodLookedUp) {
                        // Set before the lookup so that a failed lookup is not retried;
                        // computeMethod then stays null and rect keeps the raw inset values.
                        FitSystemWindows.methodLookedUp = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            FitSystemWindows.computeMethod = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                FitSystemWindows.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                    Method method = FitSystemWindows.computeMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception ignored) {
                        }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup2 = activityFlashOnCallBinding.container;
                WeakHashMap<View, ViewEntry> viewEntries = ViewSupport.viewEntries;
                // The root's left and right insets size the guard horizontally; each is 0 when the
                // root has no insets yet.
                IntentSender2 rootInsets = ViewSupport.InsetsLookup.getRootInsets(viewGroup2);
                int color = 0;
                int leftInset = rootInsets == null ? 0 : rootInsets.getLeft();
                int rightInset = rootInsets == null ? 0 : rootInsets.getRight();
                // Margins are written, and a new layout requested later, only when one of them
                // differs; for example, a top of 63 on a target whose topMargin is 0 sets
                // layoutChanged.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    layoutChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    layoutChanged = true;
                }
                Context context = activityFlashOnCallBinding.context;
                // A guard is created only when the top is positive. It starts hidden (View.GONE),
                // fills the width between the root's side insets, is as tall as the new top
                // margin, and is appended as the container's last child.
                if (top > 0 && activityFlashOnCallBinding.insetsGuard == null) {
                    View newGuard = new View(context);
                    activityFlashOnCallBinding.insetsGuard = newGuard;
                    newGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = leftInset;
                    layoutParams.rightMargin = rightInset;
                    activityFlashOnCallBinding.container.addView(activityFlashOnCallBinding.insetsGuard, -1, layoutParams);
                } else {
                    // An existing guard follows later changes, including a top of 0; its height
                    // and side margins are rewritten only when one of them differs, which avoids
                    // needless layout requests.
                    View existingGuard = activityFlashOnCallBinding.insetsGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != leftInset || marginLayoutParams2.rightMargin != rightInset) {
                            marginLayoutParams2.height = marginLayoutParams.topMargin;
                            marginLayoutParams2.leftMargin = leftInset;
                            marginLayoutParams2.rightMargin = rightInset;
                            activityFlashOnCallBinding.insetsGuard.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }
                View guard = activityFlashOnCallBinding.insetsGuard;
                if (guard != null) {
                    guardVisible = true;
                }
                // Coloring happens only while the guard is not yet visible, that is, on the call
                // that is about to show it; guard is non-null here because guardVisible implies it
                // exists.
                if (guardVisible && guard.getVisibility() != 0) {
                    View guardToColor = activityFlashOnCallBinding.insetsGuard;
                    // Pick the color that matches the light or dark status bar flag.
                    if ((guardToColor.getWindowSystemUiVisibility() & 8192) != 0) {
                        color = ContextColors.getColor(context, 2131099654);
                    } else {
                        color = ContextColors.getColor(context, 2131099653);
                    }
                    guardToColor.setBackgroundColor(color);
                }
                // Unless keepTopInset is set, a visible guard takes over the top inset: with an
                // incoming top of 63, newTop becomes 0 and the insets passed on carry a top of 0.
                if (!activityFlashOnCallBinding.keepTopInset && guardVisible) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                layoutChanged = true;
            }
            if (layoutChanged) {
                activityFlashOnCallBinding.insetsTarget.setLayoutParams(marginLayoutParams);
            }
        }
        // Runs on every path. guardVisible is false unless the target is shown and a guard exists,
        // so in every other case the guard is hidden.
        View guardView = activityFlashOnCallBinding.insetsGuard;
        if (guardView != null) {
            guardView.setVisibility(guardVisible ? 0 : 8);
        }
        if (originalTop != newTop) {
            int insetLeft = intentSender2.getLeft();
            int insetRight = intentSender2.getRight();
            int insetBottom = intentSender2.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            IntentSender2.BuilderImpl builder;
            // The builder type follows the API level. Only the top inset is replaced; left, right
            // and bottom are copied from the incoming insets.
            if (sdkInt >= 30) {
                builder = new IntentSender2.BuilderImpl30(intentSender2);
            } else if (sdkInt >= 29) {
                builder = new IntentSender2.BuilderImpl29(intentSender2);
            } else {
                builder = new IntentSender2.BuilderImpl20(intentSender2);
            }
            builder.setSystemWindowInsets(InsetValues.of(insetLeft, newTop, insetRight, insetBottom));
            intentSender2 = builder.build();
        }
        WeakHashMap<View, ViewEntry> viewEntries = ViewSupport.viewEntries;
        // The possibly rewritten insets go through the view's own onApplyWindowInsets. A different
        // result is wrapped again for the given view; otherwise the same object is returned, and a
        // null platform conversion skips this step.
        WindowInsets insets = intentSender2.toWindowInsets();
        if (insets != null) {
            WindowInsets applied = ViewSupport.InsetsCalls.onApplyWindowInsets(view, insets);
            if (!applied.equals(insets)) {
                intentSender2 = IntentSender2.wrap(view, applied);
            }
        }
        return intentSender2;
    }
}
