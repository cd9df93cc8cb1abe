package com.google.firebase.messaging;

/** Stand-in for a firebase-messaging internal under its obfuscated name (the shared store). TaskRunnable's / ResultListener's dead branches only. */
public class a_2 {
}
