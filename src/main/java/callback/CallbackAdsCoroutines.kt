// The two coroutine bodies worker/CallbackAdsWorker builds (doWork's launch and saveAdInfo's
// main-thread step), which no file of the first commit holds. The worker only constructs them, and
// nothing routes work to it, so they hold no steps.
package callback

import app.phonecalls.dialer.contacts.worker.CallbackAdsWorker

class DoWorkCoroutine(worker: CallbackAdsWorker)

class SaveAdInfoCoroutine(worker: CallbackAdsWorker, adId: String)
