/*
 * One callback object serves several entry points, each casting target to a different owner type.
 * call() reschedules work for a PendingWorkInitializer. onActivityResult handles a returned result
 * for a KeypadFragment (kind 0) or a DialerActivity (any other kind). then() finishes a
 * RemoteSettings activation task. Each entry point assumes target has its matching type, so
 * reaching one with the wrong owner fails with ClassCastException. Nothing is kept between calls
 * beyond kind and target.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;

import abtesting.AbTestingClient;
import abtesting.AbTestingException;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.IntentCompat;
import app.dialer.util.DialerExtensionsKt;
import app.dialer.util.PermissionUtils;
import app.phonecalls.dialer.contacts.activities.DialerActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import dispatch.DeferredCall;
import kotlin.jvm.internal.Intrinsics;
import models.CallRequest;
import models.UserContact;
import remotesettings.RemoteSettings;
import remotesettings.RemoteSettingsException;
import rollouts.RolloutsHandler;
import rolloutsapi.RolloutsState;
import rolloutsapi.RolloutsSubscriber;
import scheduling.PendingWorkInitializer;
import settingscache.SettingsCacheClient;
import settingscache.SettingsStorageClient;
import synchronization.Callbacks.ItemListener;
import transport.TransportTarget;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

// Shared callback object; kind selects the result handling in onResult, target is the owner.
public final class ActivityResultTaskCallback implements ActivityResultCallback<ActivityResult>, Continuation, ItemListener {
	public final int kind;
	public final Object target;

	public ActivityResultTaskCallback(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	/**
	 * Walks every context the event store reports as active and schedules each one on the work
	 * scheduler with a second argument of 1. Returns null because the result carries no value.
	 */
	public Object call() {
		PendingWorkInitializer initializer = (PendingWorkInitializer) target;
		Iterator<TransportTarget> it = initializer.eventStore.loadActiveContexts().iterator();
		while (it.hasNext()) {
			initializer.workScheduler.schedule(it.next(), 1);
		}
		return null;
	}

	public void onActivityResult(ActivityResult obj) {
		Object obj2 = target;
		switch (kind) {
			case 0: {
				ActivityResult result = (ActivityResult) obj;
				Intrinsics.checkNotNullParameter(result, "it");
				// -1 is Activity.RESULT_OK. A cancelled result, missing data or a missing
				// user_contact extra leaves the stored speed-dial number untouched and shows no
				// toast.
				if (result.getResultCode() == -1) {
					Intent data = result.getData();
					if (data != null) {
						UserContact userContact = (UserContact) IntentCompat.getParcelableExtra(data, "user_contact", UserContact.class);
						if (userContact != null) {
							KeypadFragment keypadFragment = (KeypadFragment) obj2;
							Context context = keypadFragment.mContext;
							if (context == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mContext");
								throw null;
							}
							// Saves the contact's first phone number under the fragment's current
							// speedDialKey, so the returned contact is expected to have at least
							// one phone.
							DialerExtensionsKt.setPrefString(context, keypadFragment.speedDialKey, ((CallRequest) userContact.phones.get(0)).number);
							Context context2 = keypadFragment.mContext;
							if (context2 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mContext");
								throw null;
							}
							// The toast text is a string resource formatted with the contact's
							// display name as its only argument.
							DialerExtensionsKt.showToast(context2, String.format(DialerExtensionsKt.getStringResource(2131952103, context2), Arrays.copyOf(new Object[]{userContact.displayName}, 1)));
						}
					}
				}
				return;
			}
			default: {
				ActivityResult activityResult = (ActivityResult) obj;
				int defaultIndex = DialerActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(activityResult, "it");
				DialerActivity dialerActivity = (DialerActivity) obj2;
				// Permissions are rechecked whatever the result code. When phone permissions are
				// held, checkPermissions runs first and the logo goes through the visible-or-gone
				// helper. Otherwise it goes through the visible-or-invisible helper, and both
				// calls pass true.
				if (PermissionUtils.hasPhonePermissions(dialerActivity)) {
					dialerActivity.checkPermissions();
					DialerExtensionsKt.setVisibleOrGone(dialerActivity.getBinding().appLogo, true);
				} else {
					DialerExtensionsKt.setVisibleOrInvisible(dialerActivity.getBinding().appLogo, true);
				}
				return;
			}
		}
	}

	// On success: clears the cached config, deletes its stored file and notifies A/B testing and rollout subscribers.
	public Object then(Task task) {
		boolean succeeded;
		RemoteSettings remoteSettings = (RemoteSettings) target;
		remoteSettings.getClass();
		boolean isSuccessful = task.isSuccessful();
		RolloutsHandler rolloutsHandler = remoteSettings.rolloutsHandler;
		if (isSuccessful) {
			SettingsCacheClient cacheClient = remoteSettings.activatedCache;
			// The cached task is replaced under the cache client's lock, so readers see either the
			// old task or the cleared one. The stored file is deleted under the storage client's
			// lock in the same way.
			synchronized (cacheClient) {
				cacheClient.cachedTask = Tasks.forResult(null);
			}
			SettingsStorageClient storageClient = cacheClient.storageClient;
			synchronized (storageClient) {
				storageClient.context.deleteFile(storageClient.fileName);
			}
			ConfigContainer container = (ConfigContainer) task.getResult();
			// A successful task with a null result still returns true, but experiments and rollout
			// subscribers are left as they were.
			if (container != null) {
				JSONArray jSONArray = container.getAbtExperiments();
				AbTestingClient abTesting = remoteSettings.abTesting;
				if (abTesting != null) {
					try {
						// A failure to convert or apply the experiments is swallowed, so rollout
						// subscribers are still notified afterwards.
						abTesting.replaceAllExperiments(RemoteSettings.toExperimentMaps(jSONArray));
					} catch (AbTestingException | JSONException unused) {
					}
				}
				try {
					RolloutsState rolloutsState = rolloutsHandler.stateFactory.create(container);
					Iterator it = rolloutsHandler.subscribers.iterator();
					while (it.hasNext()) {
						// Each subscriber is notified asynchronously on the rollouts executor, all
						// receiving the same state object. A RemoteSettingsException from building
						// the state skips every notification.
						rolloutsHandler.executor.execute(new DeferredCall(1, (RolloutsSubscriber) it.next(), rolloutsState));
					}
				} catch (RemoteSettingsException unused2) {
				}
			}
			succeeded = true;
		} else {
			succeeded = false;
		}
		// True only when the task itself succeeded, even if the experiment or rollout updates
		// failed.
		return Boolean.valueOf(succeeded);
	}
}
