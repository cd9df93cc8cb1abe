/*
 * Extends X_2 with failure and success callbacks that take a V_2, and start and stop callbacks
 * that take a b0_2.
 */
package ui.callbacks;

import M3.V_2;
import M3.X_2;
import M3.b0_2;

public interface TaskListener extends X_2 {
    void onFailure(V_2 taskSnapshot, Throwable exception);

    void onSuccess(V_2 taskSnapshot);

    void onStart(b0_2 task);

    void onStop(b0_2 task);
}
