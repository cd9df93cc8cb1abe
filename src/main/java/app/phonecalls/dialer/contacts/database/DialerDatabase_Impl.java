/*
 * Supplies the dialer database's Room plumbing: an open-helper delegate from
 * DialerDatabaseCallback, an InvalidationTracker over the quick_response and flash_contacts
 * tables, a type-converter map with an empty entry for DialerDao, no auto-migration specs or
 * migrations, and one lazily created DAO.
 */
package app.phonecalls.dialer.contacts.database;

import app.contacts.dao.ContactsDao;
import app.contacts.dao.DialerDao;
import app.contacts.dao.DialerDatabaseCallback;

import roomdb.OpenHelperDelegate;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DialerDatabase_Impl extends DialerDatabase {
  /**
   * Volatile so that the double-checked locking in dialerDao() publishes a fully built
   * ContactsDao.
   */
  public volatile ContactsDao dialerDao;

  @Override
  public final OpenHelperDelegate e() {
    return new DialerDatabaseCallback(this);
  }

  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quick_response","flash_contacts");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DialerDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> j() {
    final HashSet<Class<Object>> __autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return __autoMigrationSpecsSet;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final DialerDao dialerDao() {
    // Reads without a lock first. The second check inside synchronized keeps two racing callers
    // from each building a ContactsDao.
    if (dialerDao != null) {
      return dialerDao;
    } else {
      synchronized(this) {
        if(dialerDao == null) {
          dialerDao = new ContactsDao(this);
        }
        return dialerDao;
      }
    }
  }
}
