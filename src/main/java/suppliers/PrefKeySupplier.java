/*
 * Resolves a selector fixed at construction to a decoded value each time a(), the single method of
 * the a_2 interface, is called. Unlike the other suppliers here, every branch decodes a literal
 * and none returns early, so a() always returns a non-null decoded value typed as Object.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;

public final class PrefKeySupplier implements a_2 {
   public final int selector;

   public PrefKeySupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 6 each have their own literal, and every other int, such as 7 or -1, takes the
    * default, so no input leaves the switch without a value.
    */
   @Override
   public final Object a() {
      Object inserted;
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("vGmDKtuRuPxQrNhcx428EeXl/u6qe8VfvG1SwrjPm5ItDzXy7tzgVSQchaE=:RUZCQ3V1S1VHVVNmSWlWYg==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("nlrtSMaeioNOgwZijKZGeryS5PTsNgQSKEZ64TwJKiLK9tUXvpm4qF4EiZQ=:bHFwTmhqb2RRQkxJZ2dnaQ==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("iMIyLkCkqymTifBEDwwyNqi97apwaQEz1P2kZ7A3TCAMLQHfz1KBLf2Pxw20UlRn3xtX1phMZ76Cnf3N:WkNNeEJLRG5jR2JoSGt3Tg==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("VuBapmPpvpxnmFIRkm+liHs6vLcj3BIHF82OJJOjZmAduXyIzr5bZmDYHlPA0fdRNBRFOU2BEyNrb0MN:UVFKaUFhcnFCbmZCbFh1Sg==");
            break;
         }
         case 4:
            inserted = StringCipher.decode("FTymGPNXaFOqVERrCBvpkjGpnl/5Pw7PxrSSOw==:ZU5sdGRwa21OQ2FBd1hHdg==");
            break;
         case 5:
            inserted = StringCipher.decode("qspYYMykKCcwexPkjvMp9tgFe0PaRpuI1q8Wq4/ilXffO1GGYXmhHdX73Iw=:SkdQY2dqSGRNaVhTcEtxWg==");
            break;
         case 6:
            inserted = StringCipher.decode("SQXHgZYOHhghrIEtayFHdKy8xj3bmx5Uzi1UUIPFlf4QCnbFjBwtPDxRdDA=:aGtkS0xkVWtuanpsTUJEaw==");
            break;
         default:
            inserted = StringCipher.decode("oUVyNnWNKUqUmxfnPZ3TCFwsktbcAOMbAfp2DU0cUH/coe0gEIbQBqc8BB4=:U2d4UmZPZ0VvUXVNeGVNWQ==");
      }

      // Every path reaches checkNotNull before returning.
      Intrinsics.checkNotNull(inserted);
      // Non-null here, since checkNotNull throws NullPointerException when decode yields null.
      return inserted;
   }
}
