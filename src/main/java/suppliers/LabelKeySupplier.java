/*
 * Maps a selector fixed at construction to one of several decoded strings, produced on demand
 * through a(), the single method the a_2 interface requires. The selector never changes, so every
 * call on one instance takes the same branch. Each call runs StringCipher.decode again rather than
 * keeping an earlier result. Because the result is typed Object and one selector yields
 * Unit.INSTANCE instead of a string, callers must know which selector the instance was built with
 * before using the value.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;
import kotlin.Unit;

public final class LabelKeySupplier implements a_2 {
   /**
    * Chooses the branch in a(); negative values and values above 8 are accepted and land on the
    * default case rather than failing.
    */
   public final int selector;

   public LabelKeySupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 4 and 6 to 8 decode a string, and any other value decodes the default.
    * Selector 5 alone returns Unit.INSTANCE.
    */
   @Override
   public final Object a() {
      Object inserted;
      // Example: new LabelKeySupplier(9).a() matches no case and decodes the default literal,
      // while new LabelKeySupplier(5).a() returns Unit without decoding anything.
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("SROqUidXEpMuzUHU/4OBAtfiRQJCzpAgnRnrKPyMzQhFD5b4KPPHvAuPw5P7TNrpDcuwnXMqc/ckqhqA:ZG5FUnVzQ25iRWx3a2l6Ug==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("QJhpiPXgpswKsyqIf30ItYk/iERKhnRKQFi5m3SEjQPZzwGJAYra6r93JYk=:ZXpOUE1VZ0V5Q3lRdEtuTQ==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("oqlEGNFMJCFVjWoFzpF6/tkjEwjkuyQ19StV0FYn1V156cn85PnNHuwzfkc=:Y0JSaFFpeG1rb3pVZ3V5cA==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("VuEnDNwhEBNMCAeCmkjblioUKZb+IwgBP+nN8kIotCmZ9gWzmu2ijxxNdsI=:Q250YmRqb0Z3YUN5blJrTw==");
            break;
         }
         case 4: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("wqyyjYzrQOdFfjAng+okI+HlBMY0kl/9hhV7gdLI260mOQHoQowZcCZqSnw=:QVhUVll1YlJkRVRXd2xNbA==");
            break;
         }
         case 5:
            // Returns before checkNotNull, unlike every string branch.
            return Unit.INSTANCE;
         case 6:
            inserted = StringCipher.decode("ChmuOGSRMujzmkjb9hX/75z62gFoKzfZYyfMOA==:ZlFPeUhJVnVMZnpuWE5xTw==");
            break;
         case 7:
            inserted = StringCipher.decode("MGKfthAPkUAGBEmzl1FSKwBNc3UTkPQ+MBzga7kfnytDPtSJDwjNN4LQdiU=:am1zTFhtcXNFak94Q01VVA==");
            break;
         case 8:
            inserted = StringCipher.decode("sfizdsUrMdqxXlSiXZ1eyPdetz3VUhEqk66RTJ8lu8c9BaGs9LWbJgfsA8I=:V3hlQnJraGFGRWJlcHlXSw==");
            break;
         default:
            inserted = StringCipher.decode("fpWaMBgIYoGhMXYg4o0RLu1ll1tYq8ux7B4xswqPsxlyr3z0jzSBpbFJv7A=:TEtzeUViQWF2ZVRveXZRSg==");
      }

      // Every decoded string passes through checkNotNull before being returned.
      Intrinsics.checkNotNull(inserted);
      // Never null at this point, because checkNotNull throws NullPointerException when decode
      // yields null.
      return inserted;
   }
}
