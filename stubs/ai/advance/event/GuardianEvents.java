// Stand-in for ai.advance.event.GuardianEvents of the liveness SDK (its event reporting): builds
// the event object that app.liveness.model fills and reports.
package ai.advance.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GuardianEvents {
    public enum BizType { LIVENESS_DETECTION }

    public final BizType bizType;
    public final String version;
    public final String eventType;
    // Event time in milliseconds.
    public long f;

    // The stand-in does not need the context.
    public GuardianEvents(Context context, BizType bizType, String version, String eventType) {
        this.bizType = bizType;
        this.version = version;
        this.eventType = eventType;
        this.f = System.currentTimeMillis();
    }

    // The event with the given params; null params give null.
    public JSONObject a(JSONObject params) {
        if (params == null) {
            return null;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("biz_type", bizType.name().toLowerCase());
            event.put("version", version);
            event.put("event_type", eventType);
            event.put("time", f);
            event.put("params", params);
        } catch (JSONException ignored) {
        }
        return event;
    }
}
