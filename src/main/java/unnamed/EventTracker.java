/*
 * Declares the logging operations a tracking backend provides: initialisation, flushing, and
 * events for page views, values, progress, custom actions, clicks, errors and named events with
 * string parameters, each taking an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Common interface for tracking implementations.
 *
 */
public interface EventTracker {

    /**
     * 初始化所需的SDK
     * @param context a context
     */
    void init(Context context);

    void flush(Context context);

    void logPageView(Context context, String pageName);

    void logValue(Context context, String id, String value);

    void logProgress(Context context, String name, int progress);

    void logCustomEvent(Context context, String action, String param, String value);

    void logClick(Context context, String cardType);

    void logError(Context context, String msg);

    void logEventWithParams(
            Context context, String eventName, HashMap<String, String> params);
}
