/*
 * Loads each key's file once and routes the parsed entries into one shared entry store. An
 * instance built with four objects instead uses them as providers for get(). loadedKeys records
 * finished keys, so a repeat call for the same key only returns the store. A key is recorded only
 * after every entry of its file has been routed, so a read, parse or routing failure leaves it
 * unrecorded and a later call reads the file again.
 */
package app.ui.binding;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Reads each named file at most once and hands its entries to the entry store.
 * Built from four providers, it instead serves get().
 */
public final class CachedFileLoader 
implements k4.b_2
{
    public final Object loadedKeys;
    public final Object sourceOpener;
    public final Object fileParser;
    public final Object entryStore;

    public CachedFileLoader(Object sourceOpener, Object fileParser, Object entryStore, Object loadedKeys) {
        this.sourceOpener = sourceOpener;
        this.fileParser = fileParser;
        this.entryStore = entryStore;
        this.loadedKeys = loadedKeys;
    }

    public CachedFileLoader(t7.a_2 sourceOpener, t7.b_2 fileParser, u7.a_2 entryStore) {
        this.sourceOpener = sourceOpener;
        this.fileParser = fileParser;
        this.entryStore = entryStore;
        this.loadedKeys = new ConcurrentHashMap<>();
    }

    public u7.e_2 loadResource(String key) {
        // The first check is lock-free. The second check, inside the lock, stops two threads that
        // both saw the key missing from reading the same file twice.
        if (!((ConcurrentHashMap) this.loadedKeys).containsKey(key)) {
            synchronized (this) {
                Collection entries;
                if (!((ConcurrentHashMap) this.loadedKeys).containsKey(key)) {
                    try {
                        InputStream stream = ((t7.a_2) this.sourceOpener).a(key);
                        entries = ((t7.b_2) this.fileParser).a(stream);
                    }
                    catch (IllegalArgumentException | IllegalStateException ex) {
                        // Only these two exception types are wrapped, with the key in the message;
                        // any other exception passes through as it is.
                        throw new IllegalStateException("Failed to read file " + key, ex);
                    }
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        p7.e_2 entry = (p7.e_2)iterator.next();
                        u7.a_2 companion = (u7.a_2)this.entryStore;
                        u7.d_2 dispatcher = companion.b;
                        // Entries whose string from the dispatcher equals the literal "001" go to
                        // the store's a field, and all others go to the dispatcher.
                        if (((String)dispatcher.b.a(entry)).equals("001")) {
                            companion.a.a(entry);
                        } else {
                            dispatcher.a(entry);
                        }
                    }
                    ((ConcurrentHashMap) this.loadedKeys).put(key, key);
                }
            }
        }
        return (u7.a_2)this.entryStore;
    }

    @Override
    public Object get() {
        // All four fields must hold providers, as the four-object constructor sets them; the
        // three-argument constructor's ConcurrentHashMap in loadedKeys would fail its cast here.
        E7.a_2 supplier = (E7.a_2)this.sourceOpener;
        E7.a_2 supplier2 = (E7.a_2)this.fileParser;
        n4.f_2 supplier3 = (n4.f_2)this.entryStore;
        E7.a_2 supplier4 = (E7.a_2)this.loadedKeys;
        return new o4.m_2((Executor)supplier.get(), (p4.d_2)supplier2.get(),
            (o4.n_2)supplier3.get(), (q4.b_2)supplier4.get());
    }
}
