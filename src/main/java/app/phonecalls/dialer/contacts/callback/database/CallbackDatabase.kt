package app.phonecalls.dialer.contacts.callback.database

import callbackstore.CallbackDao
import core.BaseDatabase

abstract class CallbackDatabase : BaseDatabase() {
  abstract fun callbackDao(): CallbackDao

  companion object {
    @Volatile var INSTANCE: CallbackDatabase? = null
  }
}
