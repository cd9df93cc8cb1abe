/*
 * Decodes one of seven string literals chosen by a selector fixed at construction, doing so afresh
 * on each call to a(), the single method of the a_2 interface. Every branch yields a decoded
 * value, and no branch returns early.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;

public final class UrlKeySupplier implements a_2 {
   public final int selector;

   public UrlKeySupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 5 map to their own literals, and every other int, such as 6 or -2, shares the
    * default literal.
    */
   @Override
   public final Object a() {
      Object inserted;
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("deGRTfwEPBrJeODP3MrqG5HAgnYVrU+t211EYvSTJPw2yB6h4PImmDTWues=:aE1mYXhyZnljSlRxUkdzSg==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("GykaWKVlFdtYxKcKiyT5ESHJr7deLIb0heWo6TDW5q9CK10Rzpq8pJKuJIk=:UlBWRG1RcGROZnJwZmxIag==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("EDwmeAJeqPUHMMJvOtjzTDuSjaDTNgwxloom4l1UxvhgMgZOb7oCHtyIKy8=:Qnd1SU1iTUxuU05BZVBQUg==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("BwkiBwWoJFOXiGUh2lW5hIZtkDfVRPvLoohbw3YF13E5Skmek4Y9QpY/X/Y=:Z0N1ZEd5Qk9DdWFLQ3dOZA==");
            break;
         }
         case 4:
            inserted = StringCipher.decode("loCdTayAHePVMGnc7iExM5wfdy062W1YgtY2zNi1BqKhubNM+otYnEbR7Yk=:aHdjWnJaaUJ6WWFpYXllQQ==");
            break;
         case 5:
            inserted = StringCipher.decode("zuTYzKihdURlwdCaGvkvfqUMw7F8OapAdBJ34pxPYFtv9RQQp6DrEB2RuH0=:YVNYeEJ2QVN3THpiTVBuVg==");
            break;
         default:
            inserted = StringCipher.decode("FqcOvwBZMxsblzUvzk7EPlxDf/kP6NsNPZulUWXuYBPZHNY3FiX0ZVhwktM=:bkVFc2dibE9Da1phVVBjVw==");
      }

      // Every path reaches checkNotNull before returning.
      Intrinsics.checkNotNull(inserted);
      // checkNotNull has already thrown NullPointerException for a null decode result, so the
      // returned value is never null.
      return inserted;
   }
}
