/*
 * Runnable that finishes its context if it is an Activity and otherwise does nothing.
 */
package app.dialer.util

import android.app.Activity
import android.content.Context

class ActivityFinisher(val context: Context) : Runnable {
    override fun run() {
        (context as? Activity)?.finish()
    }
}
