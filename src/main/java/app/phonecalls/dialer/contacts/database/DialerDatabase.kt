/*
 * Abstract database type that exposes a DialerDao, with a volatile companion field holding one
 * shared instance.
 */
package app.phonecalls.dialer.contacts.database

import core.BaseDatabase
import app.contacts.dao.DialerDao

abstract class DialerDatabase : BaseDatabase() {
  abstract fun dialerDao(): DialerDao

  companion object {
    @Volatile var instance: DialerDatabase? = null
  }
}
