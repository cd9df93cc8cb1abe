/*
 * Declares reads, writes and observable streams over stored quick responses and flash contacts.
 * Each default method only forwards to one abstract method. Only insert adds a step, copying its
 * list into an ArrayList.
 */
package app.contacts.dao;

import entities.FlashContact;
import entities.QuickResponse;
import stream.QueryStream;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialer database's DAO: quick responses and flash contacts. ContactsDao implements it; the
 * default methods are the names other callers use for the same queries.
 */
public interface DialerDao {
    void insertQuickResponse(QuickResponse qr);

    void updateQuickResponse(int id, String message);

    List<FlashContact> findFlashContactsByName(String query);

    void insertFlashContact(FlashContact contact);

    void runBatch(ArrayList values);

    void deleteQuickResponse(int id);

    void deleteFlashContact(int id);

    List<QuickResponse> getAllQuickResponses();

    List<FlashContact> findFlashContacts(int contactId, String query);

    /**
     * The observe methods return streams, while the get and find methods return one-time lists.
     */
    QueryStream<List<QuickResponse>> observeQuickResponses();

    QueryStream<List<FlashContact>> observeFlashContacts();

    default void deleteContact(int id) { deleteFlashContact(id); }

    default List<QuickResponse> getQuickResponses() { return getAllQuickResponses(); }

    default List<QuickResponse> getAll() { return getAllQuickResponses(); }

    /**
     * The list is copied into a new ArrayList because runBatch takes an untyped ArrayList.
     */
    default void insert(List<QuickResponse> responses) { runBatch(new ArrayList(responses)); }

    /**
     * The number is passed as the query of findFlashContactsByName.
     */
    default List<FlashContact> findByNumber(String number) { return findFlashContactsByName(number); }

    /**
     * The contact id and number are forwarded unchanged to findFlashContacts.
     */
    default List<FlashContact> findByLookupKey(int contactId, String number) { return findFlashContacts(contactId, number); }
}
