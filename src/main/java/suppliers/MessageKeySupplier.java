/*
 * Turns a selector fixed at construction into either a freshly decoded string or Unit.INSTANCE
 * through a(), the single method of the a_2 interface. Nothing is cached, so repeated a() calls
 * decode again each time. The Object return type leaves callers to tell strings and Unit apart.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import T7.a_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;
import kotlin.Unit;

public final class MessageKeySupplier implements a_2 {
   /**
    * Read on every a() call. Any int is valid, and values outside 0 to 7 use the default branch,
    * so for example -3 and 100 give the same decoded literal.
    */
   public final int selector;

   public MessageKeySupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 3, 6 and 7 decode a string, and any other value decodes the default. Selectors
    * 4 and 5 both return Unit.INSTANCE.
    */
   @Override
   public final Object a() {
      Object inserted;
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("xzXqQNVrDJTZzhaAYSYeu/8yULj5GmLc75nbnpYIkirwec379UO8LWpTs6s=:WERtWk9IQ1Fac1NnVlFYWA==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("oixOSQCpjjIAwOlFvG+Apgd1CfVcFLaODQhKCAYk5fxyKxU2ELJKKSf5Kvg=:aHppSkZ2VUdTZU1SZnZpRQ==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("tZBqcMZraMSeSaIIDQBv2El9DDEqJB1ypwn3SnnPIpUq8U3SHdERZYngarY=:ekF6eGhBSVhLbGFoQnpWZA==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("CLwgujWEakrERWrZSIHrq2Icofc2wWfM1eN4qXvnteQVoAhaIO9V9kf+4Bp4rFNbbgEe8n9dQF7srwkO:Q2hxVW1XRW9qZHpKUW9nZA==");
            break;
         }
         case 4:
            // Returns before checkNotNull, as selector 5 does too.
            return Unit.INSTANCE;
         case 5:
            return Unit.INSTANCE;
         case 6:
            inserted = StringCipher.decode("lQkdfFfxjvKMUeVYRL4+wa8jhm/XFG0J7TD/eVkxnFlMHpF2BWzc/qxdPY8=:T0tpTWNXdnJEWWZLWnhWWQ==");
            break;
         case 7:
            inserted = StringCipher.decode("JpVjKuzFrrEZPyYf9DFbqqxmzp1M+bzhW5yY0trcL6AWLuZ1om1xJgzGAG4=:R1ZvaE9jQ3FXUU5HSmJ2SA==");
            break;
         default:
            inserted = StringCipher.decode("nnLTiZCwMxrYhbmbVh9NgmVzCnFj2E+bn6qFMM/Yh+F7X6EtU+Psw+P1/rs=:d29ueWltYkNIV3RucW1TUg==");
      }

      // Every decoded string passes through checkNotNull before being returned.
      Intrinsics.checkNotNull(inserted);
      // Non-null here, because checkNotNull throws NullPointerException for a null decode result,
      // so a() never returns null for this class.
      return inserted;
   }
}
