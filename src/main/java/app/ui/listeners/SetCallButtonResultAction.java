/*
 * Action that switches on kind. Kind 0 saves the chosen call-button position and closes
 * SetCallButtonActivity with a result. Kind 1 sends "banner" to an AdSlotLoader's onEvent. Any
 * other kind copies SmallNativeAds.reloadOnClick into reloadPending. Every kind returns Unit.
 */
package app.ui.listeners;

import ads.display.AdSlotLoader;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.SetCallButtonActivity;
import ads.nativead.SmallNativeAds;
import kotlin.Unit;

public final class SetCallButtonResultAction implements T7.a_2 {
    public final int kind;
    public final Object target;

    public SetCallButtonResultAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int unused = SetCallButtonActivity.DEFAULT_INDEX;
                AnalyticsEvents.logEvent("set_call_style");
                SetCallButtonActivity setCallButtonActivity = (SetCallButtonActivity) target;
                // The preference is written before finish, so the caller that receives the result
                // can read the new position from preferences.
                DialerExtensionsKt.setPrefInt(setCallButtonActivity, setCallButtonActivity.callButtonPosition, "call_button_position");
                DialerExtensionsKt.showToastResource(2131951692, setCallButtonActivity);
                // -1 is the standard Activity.RESULT_OK; setting it before finish is what lets the
                // launching screen see a success.
                setCallButtonActivity.setResult(-1);
                setCallButtonActivity.finish();
                break;
            case 1:
                ((AdSlotLoader) target).onEvent.invoke("banner");
                break;
            default:
                SmallNativeAds smallNativeAds = (SmallNativeAds) target;
                // The pending-reload flag is set to whatever reloadOnClick holds at this moment,
                // so it is false whenever reloadOnClick is false.
                smallNativeAds.reloadPending = smallNativeAds.reloadOnClick;
                break;
        }
        return unit;
    }
}
