/*
 * Supplies the callback database's Room plumbing: an open-helper delegate built from
 * CallbackOpenHelper, an InvalidationTracker that watches only the callback_reminder table, a
 * type-converter map with an empty entry for CallbackDao, no auto-migration specs or migrations,
 * and one lazily created DAO shared by all callers.
 */
package app.phonecalls.dialer.contacts.callback.database;

import callback.CallbackDao;
import app.phonecalls.dialer.contacts.callback.database.CallbackDaoImpl;
import app.phonecalls.dialer.contacts.callback.database.CallbackOpenHelper;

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

public final class CallbackDatabase_Impl extends CallbackDatabase {
  /**
   * Volatile so that the double-checked locking in callbackDao() sees a fully built instance
   * written by another thread.
   */
  public volatile CallbackDaoImpl callbackDao;

  @Override
  public final OpenHelperDelegate e() {
    return new CallbackOpenHelper(this);
  }

  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "callback_reminder");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CallbackDao.class, Collections.EMPTY_LIST);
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
  public final CallbackDao callbackDao() {
    // The fast path reads without locking. The null check is repeated inside the lock so that two
    // racing threads still create only one CallbackDaoImpl.
    if (callbackDao != null) {
      return callbackDao;
    } else {
      synchronized(this) {
        if(callbackDao == null) {
          callbackDao = new CallbackDaoImpl(this);
        }
        return callbackDao;
      }
    }
  }
}
