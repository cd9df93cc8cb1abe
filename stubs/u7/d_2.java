package u7;

/** Stand-in for libphonenumber's map-backed metadata container under its obfuscated name: b its key provider, a(entry) stores an entry. CachedFileLoader's dead branches only. */
public class d_2 {
    public final java.util.Map<Object, Object> entries = new java.util.concurrent.ConcurrentHashMap<>();
    public c_2 b;

    public d_2(c_2 key) {
        this.b = key;
    }

    public void a(Object entry) {
        entries.put(b.a(entry), entry);
    }
}
