package concurrency;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stand-in for kotlinx.coroutines' Dispatchers under another name Java dispatchers import (see coroutines.internal.CoroutineDispatchers). */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher background = coroutines.internal.CoroutineDispatchers.background;

    private CoroutineDispatchers() {
    }
}
