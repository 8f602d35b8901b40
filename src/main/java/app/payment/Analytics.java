/*
 * Collects analytics lines in a static list and also writes them to the log: errors as "level:
 * message" at error level, and events as the event name, followed by the properties map when one
 * is given.
 */
package app.payment;

import android.util.Log;

import com.razorpay.AnalyticsEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Analytics {
    // events are kept here and logged; nothing is sent to the payment provider
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void logError(String level, String message) {
        Log.e("Analytics", level + ": " + message);
        events.add(level + ": " + message);
    }

    public static void logEvent(AnalyticsEvent event) {
        logEvent(event, null);
    }

    public static void logEvent(AnalyticsEvent event, Map<String, Object> properties) {
        // The map is appended through its toString, so a line reads as the event name followed by
        // {key=value, ...}.
        String line = properties == null ? event.name() : event.name() + " " + properties;
        Log.i("Analytics", line);
        events.add(line);
    }
}
