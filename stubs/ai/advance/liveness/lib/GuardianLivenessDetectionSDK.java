// Stand-in for ai.advance.liveness.lib.GuardianLivenessDetectionSDK of the liveness SDK: the
// set-up state (context, market, user id) that app.liveness.model reads.
package ai.advance.liveness.lib;

import android.content.Context;

public class GuardianLivenessDetectionSDK {
    public enum Market { Mexico }

    // Customer user id.
    public static String a;
    // True once an authorization succeeded.
    public static boolean c;
    // Set up by the app.
    public static Context context;
    public static Market market = Market.Mexico;

    public static Context a() {
        return context;
    }

    public static Market b() {
        return market;
    }
}
