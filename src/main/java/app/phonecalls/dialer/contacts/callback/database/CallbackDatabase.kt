/*
 * Abstract database type that exposes a CallbackDao, with a volatile companion field holding one
 * shared instance.
 */
package app.phonecalls.dialer.contacts.callback.database

import callback.CallbackDao
import core.BaseDatabase

abstract class CallbackDatabase : BaseDatabase() {
  abstract fun callbackDao(): CallbackDao

  companion object {
    @Volatile var instance: CallbackDatabase? = null
  }
}
