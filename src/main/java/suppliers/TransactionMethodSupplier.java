/*
 * Supplies, per selector fixed at construction, a decoded string or a reflective handle to a
 * beginTransaction method found on the return type of a Method held in c_2.n. The a_2 interface's
 * a() is the only entry point, and it recomputes its answer on every call. Selector 5 depends on
 * c_2.n being a Lazy whose value is a Method or null. Any failure along that path, including a
 * wrong cast, ends in null rather than an exception.
 */
package suppliers;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import java.lang.reflect.Method;

import kotlin.Lazy;
import T7.a_2;
import U0.c_2;
import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;

public final class TransactionMethodSupplier implements a_2 {
   public final int selector;

   public TransactionMethodSupplier(int selector) {
      this.selector = selector;
   }

   /**
    * Selectors 0 to 8 each pick a branch, and others fall to the default string. Selector 5 yields
    * a Method or null and never reaches checkNotNull.
    */
   @Override
   public final Object a() {
      Object inserted;
      switch (this.selector) {
         case 0: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("ssTEoAQZPOYCZxheVuIyJXsLrDUriviGPMTL6+okQlwgLklunycLhleh/Ho=:cnZ4UUhvT2NtdlVmWlRHZw==");
            break;
         }
         case 1: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("aIUpOtvwbvVIrcIYRk345zhP0Ug8g33B0EyvEJSdEZpNNYL9nxR8woWQdbM=:T0NYZ2RPdm9XV2xWSlNhSw==");
            break;
         }
         case 2: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("aSWTxnxJIBmnXzekrVDRZ5/D2JIPU58onz9Nwu9E3qXSX4zv9Bz1AIbU83/4J94povvSLZfZIs9EI0iM:R1VibGh2c0dDbWJtYmpmTw==");
            break;
         }
         case 3: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("xISlwKYhoFKbtmQMPe8iy4w33dgybr6y9nW7mnOa288eCFms4Z4U292km8Y=:WHRDZmpkdHBNR1VZakhOYQ==");
            break;
         }
         case 4: {
            int classId = CallbackActivity.CLASS_ID;
            inserted = StringCipher.decode("swhcJSBiXWdUeVloZDcX1Equ6Btrjs+MW2WNm38jGWsiofc17gWgO18Q8Ss=:a1hXTWFhR0FHWURNclFUVA==");
            break;
         }
         case 5:
            // Looks up beginTransaction on the class returned by getThreadSession; null if unavailable
            try {
               // Both casts sit inside the try, so a c_2.n that is not a Lazy, or a value that is
               // not a Method, becomes a caught ClassCastException and a null result.
               Method threadSessionGetter = (Method)((Lazy)c_2.n).getValue();
               if (threadSessionGetter != null) {
                  // The session class comes from the getter's declared return type, so no session
                  // object has to exist for the lookup.
                  Class sessionClass = threadSessionGetter.getReturnType();
                  if (sessionClass != null) {
                     // The array must match the declared parameter list exactly and in this order:
                     // int, SQLiteTransactionListener, int, CancellationSignal. Any mismatch makes
                     // getDeclaredMethod throw NoSuchMethodException, which is caught below.
                     Class[] parameterTypes = new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
                     // The Method is returned without setAccessible, so its accessibility is left
                     // as the platform declares it.
                     return sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
                  }
               }
            } catch (Throwable e) {
            }
            // Reached when the getter is null, the return type is null, or any step threw; for
            // example a null value from c_2.n skips straight here.
            return null;
         case 6:
            inserted = StringCipher.decode("RjTdbQdGHosFEbPlQ3BWh6BYGNKEHqwiwn8f+g==:eXdlVmdpWmVJaHdpeUNiZQ==");
            break;
         case 7:
            inserted = StringCipher.decode("hyWozZqenYWMyxnxecsrLiDFX67dKi7IBF9Fur3tzH1gHGrQ0MN4y4kaFSE=:VGNrQ1lsUmdGeWNnTGpIWA==");
            break;
         case 8:
            inserted = StringCipher.decode("AInbuOGeniZhjYyg0Qu+X+WqoKsYCKN3xoHMKpceycBqsEuYxQKWwGPD77M=:Zk9FWVBOSm54amdtcWV1ag==");
            break;
         default:
            inserted = StringCipher.decode("RJjRyQNzZtbiFIvPsHP92WxXDm5e5B3m/AdL5T5+vmtSfbSUmuozHMiFVDc=:V2dWSUl5dW1BVXlhVlVQZg==");
      }

      // Only string branches get here, since selector 5 returns from inside its case; a null
      // decode result throws NullPointerException.
      Intrinsics.checkNotNull(inserted);
      return inserted;
   }
}
