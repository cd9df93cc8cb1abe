package N1;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the breadcrumb source over the event hub) (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
    public e_2(app.events.EventHub hub) {
    }
}
