package service;

/** Stand-in for a context-bound Firebase service under the name the first commit uses. KeyedPrefix's dead branches only. */
public class ContextService {
    public final android.content.Context context;

    public ContextService(android.content.Context context) {
        this.context = context;
    }
}
