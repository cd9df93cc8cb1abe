package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity;

import T7.a_2;
import ads.nativead.NativeAdPresenter;
import kotlin.Unit;

/**
 * Runs one side effect on target chosen by the selector. target must have the type its selector
 * casts to, or a() throws ClassCastException.
 */
public final class ActivityTask implements a_2 {
   public final int selector;
   public final Object target;

   public ActivityTask(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   /**
    * Always returns Unit.INSTANCE, whichever branch runs.
    */
   @Override
   public final Object a() {
      Object target = this.target;
      int selector = this.selector;
      Unit inserted = Unit.INSTANCE;
      switch (selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            ((CallbackActivity) target).finishAndRemoveTask();
            break;
         }
         case 1: {
            int classId = LanguageActivity.CLASS_ID;
            ((LanguageActivity) target).goToNextActivity();
            break;
         }
         // Any selector other than 0 or 1 treats target as a NativeAdPresenter.
         default: {
            // A closed ad marks the reload that reloadOnClick asks for
            NativeAdPresenter holder = (NativeAdPresenter) target;
            holder.setReloadPending(holder.getReloadOnClick());
         }
      }

      return inserted;
   }
}
