// Stand-ins for the two coroutine bodies of worker/CallbackAdsWorker (doWork's launch and
// saveAdInfo's main-thread step), which no file of the first commit holds: the worker builds them.
package callback

import app.phonecalls.dialer.contacts.worker.CallbackAdsWorker

class DoWorkCoroutine(worker: CallbackAdsWorker)

class SaveAdInfoCoroutine(worker: CallbackAdsWorker, adId: String)
