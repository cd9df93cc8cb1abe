/*
 * Adapts the single-argument callback interface for four uses, chosen by the constructor's int.
 * Kinds 0 and 1 call a number tapped in favourites or recents. When phone permissions are missing,
 * they instead ask for them with request code 456 and keep the pending item on the fragment. Kind
 * 2 handles a picked quick response on a background coroutine. Any other kind reacts only to
 * events of type 2 that match a live call, starting a coroutine tied to the main activity's
 * lifecycle. Each path returns Unit.
 */
package contacts.fragments;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;
import base.BaseActivity;
import base.CallEventCoroutine;
import calls.CallEvent;
import calls.CallRepository;
import coroutines.internal.ByteUtilsKt;
import concurrency.CoroutineDispatchers;
import coroutines.internal.CoroutineScopes;
import ads.AdsEligibility;
import app.dialer.util.CallUtilsKt;
import functions.CallItemAction;
import helpers.PermissionRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import models.CallRequest;
import models.RecentCall;
import models.UserContact;
import permissions.PermissionRequestParams;
import permissions.PermissionRequester;
import app.ui.listeners.QuickResponseCoroutine;
import entities.QuickResponse;

public final class ResultHandler implements CallItemAction {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    @Override
    public final Object execute(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                UserContact userContact = (UserContact) obj;
                Intrinsics.checkNotNullParameter(userContact, "userContact");
                ArrayList requests = userContact.requests;
                // A contact with no requests is ignored, with no call and no permission prompt.
                if (!requests.isEmpty()) {
                    CallRequest callRequest = (CallRequest) requests.get(0);
                    FavoriteFragment favoriteFragment = (FavoriteFragment) owner;
                    // The first request is stored on the fragment before the permission check. The
                    // granted branch reads it back from this field rather than from the local
                    // variable.
                    favoriteFragment.callRequest = callRequest;
                    Context context = favoriteFragment.mContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    } else if (PermissionRequester.hasPermissions(context, (String[]) Arrays.copyOf(favoriteFragment.phonePermissions, favoriteFragment.phonePermissions.length))) {
                        CallRequest callRequest2 = favoriteFragment.callRequest;
                        if (callRequest2 != null) {
                            Context context2 = favoriteFragment.mContext;
                            if (context2 != null) {
                                // The 6 is passed to callNumber unchanged, as it is in the recents
                                // branch.
                                CallUtilsKt.callNumber(context2, 6, callRequest2.number);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        }
                    } else {
                        String[] permissions = favoriteFragment.phonePermissions;
                        String[] requested = (String[]) Arrays.copyOf(permissions, permissions.length);
                        PermissionRequest permissionRequest = new PermissionRequest(favoriteFragment);
                        // Three display texts are loaded for the prompt. Whichever is null falls
                        // back to another resource, so the request never receives a null text.
                        String string = permissionRequest.getContext().getString(2131952026);
                        String string2 = permissionRequest.getContext().getString(2131952013);
                        String string3 = permissionRequest.getContext().getString(2131951740);
                        if (string == null) {
                            string = permissionRequest.getContext().getString(2131952050);
                        }
                        String str = string;
                        if (string2 == null) {
                            string2 = permissionRequest.getContext().getString(17039370);
                        }
                        String str2 = string2;
                        if (string3 == null) {
                            string3 = permissionRequest.getContext().getString(17039360);
                        }
                        // Request code 456 labels this prompt; code 123 is used for the
                        // contacts-permission prompt in SecondaryActionClickListener.
                        PermissionRequester.request(new PermissionRequestParams(permissionRequest, requested, 456, str, str2, string3));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                RecentCall recentCall = (RecentCall) obj;
                Intrinsics.checkNotNullParameter(recentCall, "userRecentCall");
                RecentFragment recentFragment = (RecentFragment) owner;
                // Stored first, like the favourites branch, and read back from the field on the
                // granted path.
                recentFragment.selectedEntry = recentCall;
                Context context3 = recentFragment.mContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (PermissionRequester.hasPermissions(context3, (String[]) Arrays.copyOf(recentFragment.callPermissions, recentFragment.callPermissions.length))) {
                    RecentCall recentCall2 = recentFragment.selectedEntry;
                    // A null entry means no call is placed and no prompt is shown, though the
                    // method still returns Unit.
                    if (recentCall2 != null) {
                        Context context4 = recentFragment.mContext;
                        if (context4 != null) {
                            CallUtilsKt.callNumber(context4, 6, recentCall2.number);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                } else {
                    String[] recentPermissions = recentFragment.callPermissions;
                    String[] recentRequested = (String[]) Arrays.copyOf(recentPermissions, recentPermissions.length);
                    PermissionRequest permissionRequest2 = new PermissionRequest(recentFragment);
                    // Same fallback pattern and resource set as the favourites prompt.
                    String string4 = permissionRequest2.getContext().getString(2131952026);
                    String string5 = permissionRequest2.getContext().getString(2131952013);
                    String string6 = permissionRequest2.getContext().getString(2131951740);
                    if (string4 == null) {
                        string4 = permissionRequest2.getContext().getString(2131952050);
                    }
                    String str3 = string4;
                    if (string5 == null) {
                        string5 = permissionRequest2.getContext().getString(17039370);
                    }
                    String str4 = string5;
                    if (string6 == null) {
                        string6 = permissionRequest2.getContext().getString(17039360);
                    }
                    PermissionRequester.request(new PermissionRequestParams(permissionRequest2, recentRequested, 456, str3, str4, string6));
                }
                return Unit.INSTANCE;
            case 2:
                QuickResponse quickResponse = (QuickResponse) obj;
                int i = QuickResponseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(quickResponse, "quickResponse");
                QuickResponseActivity quickResponseActivity = (QuickResponseActivity) owner;
                // The coroutine runs in a new scope on the background dispatcher. This scope is
                // not tied to the activity's lifecycle, unlike the default case's.
                AdsEligibility.launch(CoroutineScopes.createScope(CoroutineDispatchers.background), null, null, new QuickResponseCoroutine(quickResponseActivity, quickResponse, null), 3);
                return Unit.INSTANCE;
            default:
                CallEvent callEvent = (CallEvent) obj;
                int defaultFlag = BaseActivity.DEFAULT_FLAG;
                // Both conditions must hold. An event whose type is not 2, or one that matches
                // none of the repository's current calls, is ignored.
                if (callEvent.type == 2 && callEvent.matchCall(CallRepository.getInstance().getCalls()) != null) {
                    MainActivity mainActivity = (MainActivity) owner;
                    // The work is bound to the activity's lifecycle, so it is tied to MainActivity
                    // rather than to a free-standing scope.
                    AdsEligibility.launch(ByteUtilsKt.lifecycleOf(mainActivity), null, null, new CallEventCoroutine(mainActivity, callEvent, null), 3);
                }
                return Unit.INSTANCE;
        }
    }

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
