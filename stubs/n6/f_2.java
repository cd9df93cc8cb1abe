package n6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings controller): context a, metadata b, gateway g, settings h and their task i; a(behaviour) reads the cache (CrashlyticsInitializer's dead registrar branch only). */
public class f_2 {
    public android.content.Context a;
    public n6.h_2 b;
    public f6.B_2 g;
    public final java.util.concurrent.atomic.AtomicReference<n6.b_2> h = new java.util.concurrent.atomic.AtomicReference<>();
    public final java.util.concurrent.atomic.AtomicReference<com.google.android.gms.tasks.TaskCompletionSource<n6.b_2>> i = new java.util.concurrent.atomic.AtomicReference<>(new com.google.android.gms.tasks.TaskCompletionSource<>());

    public f_2(android.content.Context context, n6.h_2 metadata, T2.d_2 clock, H4.d_2 parser, B3.f_2 cache, K0.m_2 request, f6.B_2 gateway) {
        this.a = context;
        this.b = metadata;
        this.g = gateway;
    }

    public n6.b_2 a(n6.c_2 behaviour) {
        return null;
    }
}
