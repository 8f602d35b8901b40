// Stand-in for ai.advance.liveness.lib.LivenessJNI, the liveness SDK's native library: answers
// the authorization from the key and market it is given (an empty key is refused).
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
                JSONObject data = new JSONObject().put("paramVersion", "1.0").put("uploadSwitch", true)
                        .put("testAccount", false).put("market", market);
                result.put("success", true).put("code", "SUCCESS").put("message", "OK").put("data", data.toString());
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
