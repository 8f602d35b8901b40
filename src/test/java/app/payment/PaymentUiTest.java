/*
 * Covers payment-screen helpers under Robolectric: a web chrome client that logs JavaScript errors
 * to Analytics and forwards load progress, and a slide bar whose width animates as a share of the
 * screen. It also covers a width animation, a dialog click wrapper, the support-mail click and the
 * DefaultConfig singleton.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.ConsoleMessage;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentUiTest {
    /**
     * A started activity gives the views a context with display metrics.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void consoleClientLogsJsErrorsAndForwardsProgress() {
        final int[] progress = new int[2];
        WebConsoleClient client = new WebConsoleClient((type, p) -> { progress[0] = type; progress[1] = p; });
        // Analytics.events is static, so clear it before counting.
        Analytics.events.clear();

        assertFalse(client.onConsoleMessage(new ConsoleMessage("boom", "pay.js", 12, ConsoleMessage.MessageLevel.ERROR)));
        // Only the ERROR message is logged; this LOG one adds nothing.
        client.onConsoleMessage(new ConsoleMessage("hi", "pay.js", 3, ConsoleMessage.MessageLevel.LOG));
        // The callback receives type 1 with the progress, as asserted below.
        client.onProgressChanged(null, 40);

        assertEquals(1, Analytics.events.size());
        String logged = Analytics.events.get(0);
        assertTrue(logged, logged.startsWith("WEB_VIEW_JS_ERROR") && logged.contains("message=boom")
                && logged.contains("source_id=pay.js") && logged.contains("line_number=12"));
        assertArrayEquals(new int[]{1, 40}, progress);
    }

    /**
     * The first sample starts the animation at time 0; one far past its duration ends it and
     * applies its final transformation, which can start a follow-on animation.
     */
    static Animation runToEnd(View v) {
        Animation a = v.getAnimation();
        a.getTransformation(0, new Transformation());
        a.getTransformation(10_000, new Transformation());
        return a;
    }

    @Test
    public void slideBarAnimatesItsWidth() {
        RelativeLayout wrapper = new RelativeLayout(activity);
        SlideBar bar = new SlideBar(activity, wrapper, null);
        assertSame(bar.bar, wrapper.getChildAt(0));
        // Full width in px: the screen width in dp converted with the display metrics.
        int full = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) bar.screenWidthDp,
                activity.getResources().getDisplayMetrics());

        // 50 of 100 targets half the full width; the tolerance of 2 covers rounding.
        bar.animateWidth(50, 100);
        runToEnd(bar.bar);
        assertEquals(full / 2, bar.bar.getLayoutParams().width, 2);

        // collapse fills the width, then slides out to 0
        bar.collapse();
        // Ending the fill starts the slide-out, so the view holds a new animation.
        Animation fill = runToEnd(bar.bar);
        assertEquals(full, bar.bar.getLayoutParams().width);
        assertNotSame(fill, bar.bar.getAnimation());
        runToEnd(bar.bar);
        assertEquals(0, bar.bar.getLayoutParams().width);

        // WidthAnimation goes from the view's width to the target
        View v = new View(activity);
        v.setLayoutParams(new RelativeLayout.LayoutParams(100, 10));
        // Layout gives the view a width of 100 to start from.
        v.layout(0, 0, 100, 10);
        // Halfway: 100 + (300 − 100) × 0.5 = 200.
        new WidthAnimation(v, 300).applyTransformation(0.5f, new Transformation());
        assertEquals(200, v.getLayoutParams().width);
    }

    @Test
    public void dialogConfirmSupportClickAndDefaultConfig() {
        final int[] confirmed = {0};
        // A null dialog is accepted, and one click runs the callback once.
        new DialogClickListener(() -> confirmed[0]++).onClick(null, 0);
        assertEquals(1, confirmed[0]);

        // the support click writes to the saved service address
        AppUtils.initialize(activity.getApplication());
        AppUtils.putString("email", "help@example.com");
        new ClickHandler().onClick(new View(activity));
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());

        // Two calls return the same object, and ConfigHolder.get returns it too.
        assertSame(DefaultConfig.getInstance(), DefaultConfig.getInstance());
        assertSame(DefaultConfig.getInstance(), ConfigHolder.get());
    }
}
