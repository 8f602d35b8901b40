// Stand-in for ai.advance.liveness.lib.LivenessJNI, the liveness SDK's native library. Its
// authorization asks the SDK's licence server, which is not here: it always refuses, whatever the key.
package ai.advance.liveness.lib;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessJNI {
    // Authorization result as JSON; data is a JSON string.
    public static String O0OO0oOo(String key, String market) {
        JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(key)) {
                result.put("success", false).put("code", "AUTH_BAD_KEY").put("message", "empty access key");
            } else {
                result.put("success", false).put("code", "AUTH_SERVER_UNREACHABLE")
                        .put("message", "no authorization server reachable");
            }
        } catch (JSONException ignored) {
        }
        return result.toString();
    }

    // Version of the native model.
    public static String O0oO() {
        return "1.0";
    }
}
