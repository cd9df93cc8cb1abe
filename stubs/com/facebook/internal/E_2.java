package com.facebook.internal;

/** Stand-in for the Facebook SDK's web dialog under its obfuscated name: cancel(). ContextClickListener's default kind only (a dead branch). */
public abstract class E_2 {
    public abstract void cancel();
}
