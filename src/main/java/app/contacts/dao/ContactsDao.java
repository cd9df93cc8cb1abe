/*
 * Implements the DialerDao contract over the quick_response and flash_contacts tables by wrapping
 * each operation in a small task object and running it against the shared database. One-shot reads
 * and writes go through LocaleHelper.performBlocking, which hands the task a connection and
 * returns its result to the caller. Reads pass the flag pair true,false and writes pass
 * false,true. The two observe methods instead build a QueryStream from a table name and a query
 * task. The insert tasks reach back into this DAO for its prebuilt inserters, so the DAO must be
 * fully constructed before any task runs.
 */
package app.contacts.dao;

import app.phonecalls.dialer.contacts.database.DialerDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import dbutil.LocaleHelper;
import entities.FlashContact;
import entities.QuickResponse;
import helpers.AdsEligibility;
import stream.QueryStream;
import tasks.BatchAction;
import tasks.IdAction;

public final class ContactsDao implements DialerDao {
    public final DialerDatabase_Impl __db;
    public final QuickResponseInserter quickResponseInserter;
    public final FlashContactInserter flashContactInserter;

    /**
     * Builds both inserters once. ContactsDbAction and InsertFlashContactTask then read them from
     * these fields on every insert instead of making new ones.
     */
    public ContactsDao(DialerDatabase_Impl dialerDatabase_Impl) {
        this.__db = dialerDatabase_Impl;
        this.quickResponseInserter = new QuickResponseInserter();
        this.flashContactInserter = new FlashContactInserter();
    }

    @Override // app.contacts.dao.DialerDao
    public final void insertQuickResponse(QuickResponse qr) {
        LocaleHelper.performBlocking(this.__db, false, true, new ContactsDbAction(0, this, qr));
    }

    @Override // app.contacts.dao.DialerDao
    public final void updateQuickResponse(int i, String str) {
        LocaleHelper.performBlocking(this.__db, false, true, new UpdateQuickResponseTask(str, i));
    }

    @Override // app.contacts.dao.DialerDao
    public final List<FlashContact> findFlashContactsByName(String query) {
        return (List) LocaleHelper.performBlocking(this.__db, true, false, new FlashContactsByNameQuery(query));
    }

    @Override // app.contacts.dao.DialerDao
    public final void insertFlashContact(FlashContact contact) {
        LocaleHelper.performBlocking(this.__db, false, true, new InsertFlashContactTask(this, contact));
    }

    @Override // app.contacts.dao.DialerDao
    public final void runBatch(ArrayList values) {
        LocaleHelper.performBlocking(this.__db, false, true, new BatchAction(1, this, values));
    }

    @Override // app.contacts.dao.DialerDao
    public final void deleteQuickResponse(int i) {
        LocaleHelper.performBlocking(this.__db, false, true, new IdAction(i, 1));
    }

    @Override // app.contacts.dao.DialerDao
    public final void deleteFlashContact(int i) {
        LocaleHelper.performBlocking(this.__db, false, true, new DeleteFlashContactTask(i));
    }

    @Override // app.contacts.dao.DialerDao
    public final List<QuickResponse> getAllQuickResponses() {
        return (List) LocaleHelper.performBlocking(this.__db, true, false, new QuickResponseQuery());
    }

    @Override // app.contacts.dao.DialerDao
    public final List<FlashContact> findFlashContacts(int i, String query) {
        return (List) LocaleHelper.performBlocking(this.__db, true, false, new FlashContactsByContactQuery(i, query));
    }

    @Override // app.contacts.dao.DialerDao
    public final QueryStream observeQuickResponses() {
        // The table name passed with the query is quick_response, the only table
        // QuickResponseListQuery reads.
        return AdsEligibility.createQueryStream(this.__db, new String[]{"quick_response"}, new QuickResponseListQuery());
    }

    @Override // app.contacts.dao.DialerDao
    public final QueryStream observeFlashContacts() {
        return AdsEligibility.createQueryStream(this.__db, new String[]{"flash_contacts"}, new FlashContactsTask(0));
    }
}
