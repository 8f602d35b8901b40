// Stand-in for ai.advance.liveness.lib.LService of the liveness SDK (its upload service): keeps
// what it is asked to upload instead of sending it.
package ai.advance.liveness.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LService {
    // Upload switch from the authorization.
    public static boolean j = true;
    public static final List<String> uploads = new CopyOnWriteArrayList<>();

    public static void a(String json) {
        uploads.add(json);
    }
}
