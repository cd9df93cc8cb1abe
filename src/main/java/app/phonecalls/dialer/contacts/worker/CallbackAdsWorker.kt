/*
 * A WorkManager worker that blocks on an IO-dispatched coroutine running DoWorkCoroutine with
 * itself, and maps any thrown Exception to failure. saveAdInfo and saveBannerId both pass the key
 * "call_back_ad_type", b_2.X(mContext) and a value to b_2.A0.
 */
package app.phonecalls.dialer.contacts.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import callback.DoWorkCoroutine
import callback.SaveAdInfoCoroutine
import com.facebook.imageutils.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CallbackAdsWorker(val mContext: Context, workerParameters: WorkerParameters) :
    Worker(mContext, workerParameters) {

    /**
     * Being suspend, this must be called from a coroutine; withContext waits for the Main block,
     * so with fullScreen true the A0 calls come after SaveAdInfoCoroutine.
     */
    suspend fun saveAdInfo(adId: String, typeAD: String, fullScreen: Boolean) {
        // Full-screen ads are handled on the main thread before the ids are stored
        if (fullScreen) {
            withContext(Dispatchers.Main) {
                SaveAdInfoCoroutine(this@CallbackAdsWorker, adId)
            }
        }
        b_2.A0("call_back_ad_type", b_2.X(mContext), typeAD)
        b_2.A0("call_back_native_id", b_2.X(mContext), adId)
    }

    fun saveBannerId(bannerId: String) {
        // The type is fixed as "inline_banner" rather than taken from the caller.
        b_2.A0("call_back_ad_type", b_2.X(mContext), "inline_banner")
        b_2.A0("call_back_banner_id", b_2.X(mContext), bannerId)
    }

    override fun doWork(): Result {
        // The coroutine is awaited, so the result is returned only after DoWorkCoroutine finishes.
        return try {
            // An Exception thrown by DoWorkCoroutine passes out of runBlocking into the catch
            // below.
            runBlocking(Dispatchers.IO) { DoWorkCoroutine(this@CallbackAdsWorker) }
            Result.success()
        } catch (e: Exception) {
            // Only Exception subclasses reach here; an Error propagates out of doWork.
            Result.failure()
        }
    }
}
