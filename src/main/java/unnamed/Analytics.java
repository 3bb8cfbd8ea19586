package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Usage events and screen lifecycle, written to the log under the tag "Analytics": an event name
 * with its parameters (name/value pairs or a single value).
 */
public class Analytics {

  private static final String TAG = "Analytics";

  /** The same calls through an instance, for callers that go through Analytics.Companion. */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public void logEvent(Context context, String event, Object... params) {
      Analytics.logEvent(context, event, params);
    }

    /** A user property that later events carry, such as the style of the last shared postcard. */
    public void setParam(Context context, String name, Object value) {
      record("param", name, value);
    }
  }

  private static void record(String kind, String name, Object... params) {
    Log.d(TAG, kind + " " + name + (params.length == 0 ? "" : " " + Arrays.deepToString(params)));
  }

  public static void initialize(Context context) {
    record("init", context.getPackageName());
  }

  public static void log(Context context, String tag, String message) {
    record("log", tag, message);
  }

  public static void logEvent(Context context, String event, Object... params) {
    record("event", event, params);
  }

  public static void logEventParam(Context context, String event, String param, Object value) {
    record("event", event, param, value);
  }

  public static void logEventValue(Context context, String event, Object value) {
    record("event", event, value);
  }

  public static void logEventWithParam(Context context, String event, String param, Object value) {
    record("event", event, param, value);
  }

  public static void logScreen(Context context, String screen) {
    record("screen", screen);
  }

  public static void track(Context context, String event, Object... params) {
    record("event", event, params);
  }

  public static void trackEvent(Context context, String event, Object... params) {
    record("event", event, params);
  }

  public static void onPageStart(Context context, String page) {
    record("page start", page);
  }

  public static void onPageEnd(Context context, String page) {
    record("page end", page);
  }

  public static void trackStart(Context context) {
    record("start", context.getClass().getSimpleName());
  }

  public static void trackStop(Context context) {
    record("stop", context.getClass().getSimpleName());
  }

  public static void trackPause(Context context) {
    record("pause", context.getClass().getSimpleName());
  }

  public static void trackResume(Context context) {
    record("resume", context.getClass().getSimpleName());
  }
}
