package service;

/** Stand-in for a Firebase-components context holder under the name the first commit uses: owner.context is the context. KeyedPrefix's dead branches only. */
public class ContextHolder {
    public Owner owner;

    /** The holder's owner. */
    public static class Owner {
        public Object context;
    }
}
