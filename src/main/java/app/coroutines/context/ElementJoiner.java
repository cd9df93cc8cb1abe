/*
 * Builds a comma-separated string of a coroutine context's elements when used as a fold step that
 * starts from an empty string.
 */
package app.coroutines.context;

import functions.BinaryFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public final class ElementJoiner implements BinaryFunction {

    @Override // functions.BinaryFunction
    public final Object invoke(Object first, Object second) {
        String acc = (String) first;
        CoroutineContext.Element element = (CoroutineContext.Element) second;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // An empty accumulator marks the first element, so no separator is added; A then B yields
        // "A, B".
        if (acc.length() == 0) {
            return element.toString();
        }
        return acc + ", " + element;
    }
}
