/*
 * Converts a selector fixed at construction into a freshly decoded string or Unit.INSTANCE through
 * a(), the lone method of the a_2 interface. No result is cached, so each a() call decodes again.
 * The Object return type leaves callers to tell a decoded value from Unit.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;
import kotlin.Unit;

public final class TextKeySupplier implements a_2 {
   /**
    * Any int is accepted: values outside 0 to 7, such as 8 or -1, take the default branch rather
    * than failing.
    */
   public final int selector;

   public TextKeySupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 3 and 5 to 7 decode a string, and any other value decodes the default.
    * Selector 4 alone returns Unit.INSTANCE.
    */
   @Override
   public final Object a() {
      Object inserted;
      // Example: new TextKeySupplier(4).a() returns Unit at once, while new TextKeySupplier(5).a()
      // decodes the literal under case 5 and then passes checkNotNull.
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("kjhDydqveHVuJzUb1wYaHiBmBmwaH/UjP/vjbS873B14dNEL0ynbzfzGGYg=:RG9HdXFHSUJXeFpyRUtjcA==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("yCCBpArkBctHZXoHZ56WslLy/AiMTANwAfkiHPm/4ihxXOFfRwv6UZAmhfT/GDXzds5bjU+nc/iyjUkh:Vk1ndlVRQkJqR1pLeklSRQ==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("YhNjnTJlMTuJvwZygNLvFDhy6VPT2/pLHAElke30/2Von6ivcy9lcCRa2NA=:c3hMcFpBcFVnalFFdXlPbA==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("BCbVZeFdJUnrznvRrdR2nYMsJPICj2cJ3aelULhKQ+nffSVSQmDymC8ZF1V4jWTfcx/8wknCJC1KcnwO:dXZTeHVyQWhvVGhtT25yVw==");
            break;
         }
         case 4:
            // Returns before checkNotNull, unlike every string branch.
            return Unit.INSTANCE;
         case 5:
            inserted = StringCipher.decode("aHZvutFjZixRAyEeuR3YdgCbX2siE8CnYtB3DQ==:U0xwYWtuUWdLZnN1ckFmYw==");
            break;
         case 6:
            inserted = StringCipher.decode("hAbFzJovBAoYVuxkUYDihfwPWi/S760QV+6w5UGIgoCTXOi5GnY/aFW8624=:cU5TUk9ZcXNuWXV0ek1Dag==");
            break;
         case 7:
            inserted = StringCipher.decode("XeknLhvKukweaQduoiPcSicRfhN2eMmVivU/usIeFAejgYjeKHTsslRwoDI=:a0NLZGxXSW95VHhNT3pyaA==");
            break;
         default:
            inserted = StringCipher.decode("NNFapTXNsfWfpKwN2B0ONbj3MByeoE7oaVZPiJAGbR1HQGEyyVNowYNfi0Q=:WHR3Z2tyb0hlTWpjbmFYRA==");
      }

      // Every decoded string passes through checkNotNull before being returned.
      Intrinsics.checkNotNull(inserted);
      // a() never returns null here, since a null decode result makes checkNotNull throw
      // NullPointerException first.
      return inserted;
   }
}
