/*
 * Shared helper that opens a web address in an outside app through a VIEW intent. It uses the
 * context field, which must be set before openUrl is called.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.elbelio.mexicod.bean.IndiaJump_Bean;

public class JumpHelper {
    public IndiaJump_Bean jumpBean;
    public Context context;
    public static JumpHelper instance = new JumpHelper();


    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        // matches() tests the whole string against Patterns.WEB_URL; anything else shows a short
        // toast instead of launching.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            // NEW_TASK lets the launch work from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "URL incorrecta", Toast.LENGTH_SHORT).show();
        }
    }


}
