package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import models.ContactDetail;

import app.dialer.util.CallUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UserDetailHandler implements T7.l_2 {
    public final CallbackActivity activity;

    public UserDetailHandler(CallbackActivity callbackActivity) {
        this.activity = callbackActivity;
    }

    @Override
    public final Object g(Object obj) {
        ContactDetail contactDetail = (ContactDetail) obj;
        int noValue = CallbackActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(contactDetail, "userDetail");
        CallUtilsKt.openContactInSocialApp(this.activity, contactDetail);
        return Unit.INSTANCE;
    }
}
