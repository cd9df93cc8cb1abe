/*
 * Yields, for a selector fixed at construction, either a decoded string or a reflective handle to
 * SQLiteDatabase's getThreadSession method, through a(), the single method of a_2. Each call
 * repeats the work: strings are decoded again and the reflection lookup is redone, with nothing
 * stored between calls. Selector 5 is the only branch that can return null or a non-string value,
 * so callers must check the result type for it.
 */
package suppliers;

import android.database.sqlite.SQLiteDatabase;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import java.lang.reflect.Method;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;

public final class SqlSupplier implements a_2 {
   public final int selector;

   public SqlSupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 4 and 6 to 8 decode their own literal, 5 uses reflection, and any other int,
    * for example 9, decodes the default.
    */
   @Override
   public final Object a() {
      Object inserted;
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("VAcuFHxLkoLZEgEtTVIr6doTjiXlsOtT/k187X2uI/CXb/cF7qXFqrmHTg918WPAzi+PLFlOgOASuImM:SmJFamxGUVpZUFNNdm56bw==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("nypYThJysHobOVmXRLmGrka6Kgi5XO+DBpcPJ/a4hz70YTCBlq7ES+VkhrA=:S1BHVEZQbFdobFNCQkludA==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("GqAAXvLBjECCnRwgrq4SNC7FLAXxIo50cRoYaXC/dR0s4IRoplz8Vess8KM=:TEVCS1FwamhvZ3ZYUENMSA==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("xwdyaTYbssdTCaATnQtdoQ6426JFNjSYDpAEuCjRuXAQVQgvFwCIHcMFBmS2/TEPXDvTCY2KJw3A9Ps2:WXByaUx6WnJwRVJURlFGRg==");
            break;
         }
         case 4: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("WOFAXjMkIdZHwEQGxzMy1AMRi9EXNsM5drQSL3DmNaqBUDqYaiTZzDCdf80=:Qm5JY2p4T0JEV3RTdEtacg==");
            break;
         }
         case 5:
            // getThreadSession is not public, so it is looked up reflectively; null if unavailable
            try {
               // getDeclaredMethod finds only a no-argument method declared on SQLiteDatabase
               // itself. It throws NoSuchMethodException when the platform has none, which the
               // catch turns into null.
               Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               // Needed so the non-public method can later be invoked; if the platform refuses,
               // the thrown error is caught as well and null returned.
               method.setAccessible(true);
               return method;
            } catch (Throwable e) {
               // Catching Throwable also covers errors such as linkage failures, so this branch
               // never throws.
               return null;
            }
         case 6:
            inserted = StringCipher.decode("uDjzMDSrJBADbIjCEZfBFlIBVzuBc2r/FOJeUQ==:Q0tjWFRhUXJOS1lyTkRkcA==");
            break;
         case 7:
            inserted = StringCipher.decode("eDRUFvwSJevpkdFrXQ/DOjBaPe8Zw0nmlfQWCqS7vXURNEuIeKl8t1X8o/0=:WkN3cUVJT1JtcXRIdHdQZA==");
            break;
         case 8:
            inserted = StringCipher.decode("WArbBWuIdpcaEafj5xUmQZd/9Nnb+vmvpDly1keeWEu0Gq7ShpZCaiyDr+s=:Z2tIRGtzV1BMT1RJVGlkcw==");
            break;
         default:
            inserted = StringCipher.decode("MeuebTwAkznxOZgLLr/FNmwN/PBoyVBP1kANruSyIAXDRuMNr1PqHz1TYWM=:aXVidVliT2taTWVjRldVZQ==");
      }

      // Only decoded strings reach checkNotNull; the reflective branch returns before it.
      Intrinsics.checkNotNull(inserted);
      return inserted;
   }
}
