package coroutines.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for androidx.lifecycle's lifecycleScope under the name a Java dispatcher imports. */
public final class ByteUtilsKt {
    private ByteUtilsKt() {
    }

    public static CoroutineScope lifecycleOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
