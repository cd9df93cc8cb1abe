/*
 * Folds one context element into an accumulated task context as the two-argument step of a fold.
 * The element replaces any entry with the same key. A dispatch interceptor found among the
 * remaining entries is moved to the outer position.
 */
package app.coroutines.context;

import functions.BinaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMerger implements BinaryFunction {

    @Override // functions.BinaryFunction
    public final Object invoke(Object first, Object second) {
        TaskContext acc = (TaskContext) first;
        TaskContext.Element element = (TaskContext.Element) second;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first means a duplicate key replaces the old entry instead of
        // appearing twice.
        TaskContext remaining = acc.minusKey(element.getKey());
        EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
        // Only the new element is left, so no combined wrapper is needed.
        if (remaining == empty) {
            return element;
        }
        // Keep the interceptor last so it is found quickly
        DispatchInterceptor.Key interceptorKey = DispatchInterceptor.Key.INSTANCE;
        DispatchInterceptor interceptor = remaining.get(interceptorKey);
        if (interceptor == null) {
            return new CombinedTaskContext(element, remaining);
        }
        TaskContext left = remaining.minusKey(interceptorKey);
        // Example: an accumulator holding A and an interceptor, plus a new B, gives the
        // interceptor wrapped around B and A. If only the interceptor remained, the result is the
        // interceptor paired with B.
        return left == empty ? new CombinedTaskContext(interceptor, element) : new CombinedTaskContext(interceptor, new CombinedTaskContext(element, left));
    }
}
