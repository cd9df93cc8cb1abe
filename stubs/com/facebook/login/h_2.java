package com.facebook.login;

/** Stand-in for a Facebook login internal under its obfuscated name: e() its next step. ShortcutClickListener kind 3 only (a dead branch). */
public abstract class h_2 {
    public abstract void e();
}
