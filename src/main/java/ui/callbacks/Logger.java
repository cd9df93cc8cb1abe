/*
 * Declares eleven logging hooks. Every one returns void except isEnabled, which reports a boolean
 * for a class name string.
 */
package ui.callbacks;

import java.util.Map;

public interface Logger {
    void logEvent(N3.b_2 builtImage, String format, boolean throttle);

    void logWarning(String className, String message);

    void logError(String className, String message);

    void logObject(N3.b_2 builtImage, Object thread, String enqueueTime, boolean canceled);

    void logDebug(String className, String builtImage, boolean format);

    void logInfo(String message);

    boolean isEnabled(String className);

    void logException(N3.b_2 builtImage, String message, Throwable builtImage2, boolean format);

    void logWithParams(String message, String params, Map className);

    /**
     * Both Map parameters in this interface are raw types, so implementations receive untyped keys
     * and values.
     */
    void logErrorWithParams(String className, String message, Throwable builtImageRequest, Map thread);

    void logTrace(String data);
}
