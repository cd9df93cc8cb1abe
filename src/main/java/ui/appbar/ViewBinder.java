/*
 * Wraps a single Object whose type depends on how the instance was built, and each method casts it
 * to the type it needs. It is a CollapsingToolbarLayout for window insets, a g8.V_2 for getState
 * and setState, and a com.facebook.appevents.k for the log methods. bind checks that a layout
 * holds eleven required views and keeps only the last one found. The int constructor stores an
 * AtomicBoolean or what g8.W_2.a returns, and the size constructor stores a Pair or null. A method
 * called on an instance built for another role throws ClassCastException.
 */
package ui.appbar;

import G7.y_2;

import V.F_2;
import V.O_2;
import V.a0_2;
import V.s_2;

import android.content.Context;
import android.graphics.ColorSpace;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.facebook.o_2;
import internals.material.CollapsingToolbarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import f0.H_2;
import f0.L_2;
import f0.W_2;
import f0.Z_2;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinder implements s_2 {
    public final Object binding;

    public ViewBinder(Object binding) {
        this.binding = binding;
    }

    /**
     * Looks up each required view in a fixed order. id always holds the ID of the latest lookup,
     * so at the first null the code falls out of the nesting with that ID still set.
     */
    public static ViewBinder bind(View view) {
        View root = view;
        int id = 2131361989;
        MaterialTextView errorText = (MaterialTextView) y_2.g(root, id);
        if (errorText != null) {
            id = 2131362244;
            AppCompatImageView closeButton = (AppCompatImageView) y_2.g(root, id);
            if (closeButton != null) {
                id = 2131362245;
                AppCompatImageView retryButton = (AppCompatImageView) y_2.g(root, id);
                if (retryButton != null) {
                    id = 2131362246;
                    AppCompatImageView settingsButton = (AppCompatImageView) y_2.g(root, id);
                    if (settingsButton != null) {
                        id = 2131362483;
                        MaterialRadioButton firstRadio = (MaterialRadioButton) y_2.g(root, id);
                        if (firstRadio != null) {
                            id = 2131362484;
                            MaterialRadioButton secondRadio = (MaterialRadioButton) y_2.g(root, id);
                            if (secondRadio != null) {
                                id = 2131362674;
                                AutofitTextView note = (AutofitTextView) y_2.g(root, id);
                                if (note != null) {
                                    id = 2131362675;
                                    AutofitTextView labelD = (AutofitTextView) y_2.g(root, id);
                                    if (labelD != null) {
                                        id = 2131362676;
                                        AutofitTextView labelC = (AutofitTextView) y_2.g(root, id);
                                        if (labelC != null) {
                                            id = 2131362677;
                                            AutofitTextView labelB = (AutofitTextView) y_2.g(root, id);
                                            if (labelB != null) {
                                                id = 2131362793;
                                                MaterialTextView pageTitle = (MaterialTextView) y_2.g(root, id);
                                                if (pageTitle != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    // Only the title view is kept; the other lookups
                                                    // only prove that those views exist.
                                                    return new ViewBinder(pageTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The toolbar stores the incoming insets only if it fits system windows, and null otherwise.
     */
    @Override
    public a0_2 a(View view, a0_2 insets) {
        final CollapsingToolbarLayout appBar = (CollapsingToolbarLayout) binding;
        a0_2 appliedInsets = null;
        WeakHashMap<View, O_2> tags = F_2.a;
        if (appBar.getFitsSystemWindows()) {
            appliedInsets = insets;
        }
        // Objects.equals handles null on either side, and layout is requested only on a real
        // change, so repeated identical insets do not trigger a layout pass.
        if (!Objects.equals(appBar.L, appliedInsets)) {
            appBar.L = appliedInsets;
            appBar.requestLayout();
        }
        return insets.a.c();
    }

    /**
     * Returns what stateFlow.j() reports, cast to W_2; binding must be a g8.V_2, or a
     * ClassCastException follows.
     */
    public W_2 getState() {
        var stateFlow = (g8.V_2) binding;
        Object currentState = stateFlow.j();
        return (W_2) currentState;
    }

    public void logActivateEvent() {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        // Each log method returns early unless both o_2.c() and com.facebook.e_2.c() return true.
        // It then sends fb_codeless_debug with a _codeless_action value, and the indexing methods
        // also add _activity_name.
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        // Every log method passes null as the second argument to logSdkEvent; only the Bundle
        // differs between them.
        Bundle b = new Bundle();
        b.putString("_codeless_action", "sdk_initialized");
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    public void logGestureEvent() {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("_codeless_action", "gesture_triggered");
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    public void logIndexingCancelled(String activityName) {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("_codeless_action", "indexing_cancelled");
        // activityName is stored as given, so a null name becomes a null string entry in the
        // Bundle.
        b.putString("_activity_name", activityName);
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    public void logIndexingComplete(String activityName) {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("_codeless_action", "indexing_complete");
        b.putString("_activity_name", activityName);
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    public void logIndexingStart(String activityName) {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("_codeless_action", "indexing_start");
        b.putString("_activity_name", activityName);
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    public void logSessionReady() {
        com.facebook.e_2 sdk = com.facebook.e_2.a;
        if (!o_2.c() || !com.facebook.e_2.c()) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("_codeless_action", "session_ready");
        ((com.facebook.appevents.k) binding).logSdkEvent("fb_codeless_debug", null, b);
    }

    /**
     * Repeats until stateFlow.i(current, nextState) returns true, reading current afresh on every
     * pass.
     */
    public void setState(W_2 newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        g8.V_2 stateFlow;
        Object current;
        W_2 nextState;
        // Keeps the cached state when it is final or not older than the new one; otherwise swaps in the new state.
        do {
            stateFlow = (g8.V_2) binding;
            current = stateFlow.j();
            nextState = (W_2) current;
            if (!(nextState instanceof L_2) && !Intrinsics.areEqual(nextState, Z_2.b)) {
                if (!(nextState instanceof f0.c_2)) {
                    if (!(nextState instanceof H_2)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // In a do-while, continue jumps to the loop condition, so nextState still
                    // equals current and the current state is offered back unchanged.
                    continue;
                }
                // For example, when current is a c_2 with a = 3, a new state with a = 5 fails this
                // test and replaces it, while a = 3 or a = 2 keeps current.
                if (newState.a <= nextState.a) {
                    continue;
                }
            }
            nextState = newState;
        } while (!stateFlow.i(current, nextState));
    }

    public ViewBinder(int width, int height, ColorSpace colorSpace) {
        // For example, (1080, 1920) stores Pair(1080, 1920), while -1 on either side, as in (-1,
        // 500), stores null.
        this(
            (width != -1 && height != -1)
                ? new android.util.Pair<>(Integer.valueOf(width), Integer.valueOf(height))
                : null
        );
    }

    public ViewBinder(int kind) {
        // Kind 5 stores an AtomicBoolean starting at false. Every other kind stores what g8.W_2.a
        // returns for Z_2.b, a state that setState treats as replaceable.
        switch (kind) {
            case 5:
                binding = new AtomicBoolean(false);
                break;
            default:
                binding = g8.W_2.a(Z_2.b);
                break;
        }
    }

    public ViewBinder(Context context, String str) {
        // Wraps a com.facebook.appevents.l_2 built from the context and the string in a
        // com.facebook.appevents.k, the type the log methods cast binding to.
        binding = new com.facebook.appevents.k(new com.facebook.appevents.l_2(context, str));
    }
}
