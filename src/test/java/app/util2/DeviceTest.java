package app.util2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.elbelio.mexicod.TestServer;
import com.elbelio.mexicod.activity.Mexico_Submit_LoanActivity;
import com.elbelio.mexicod.activity.Mexico_WelcomeLoading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;

import app.account.EmailHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppUtils.prefs = null;
        AppUtils.initialize(context);
    }

    @Test
    public void splashStoresGoogleAccountAndAdidIsEmptyWithoutPlayServices() {
        assertEquals("", EmailHelper.getEmail(context));
        ShadowAccountManager accounts = shadowOf(AccountManager.get(context));
        accounts.addAccount(new Account("x@other.com", "com.other"));
        accounts.addAccount(new Account("me@gmail.com", "com.google"));
        Robolectric.buildActivity(Mexico_WelcomeLoading.class).setup();
        for (int i = 0; i < 50 && AppUtils.getGoogleId().isEmpty(); i++) TestServer.runFor(100);
        assertEquals("me@gmail.com", AppUtils.getGoogleId());

        AppUtils.putString("adid", "old");
        new AdvertisingIdReader(context).run();
        assertEquals("", AppUtils.getAdid());
    }

    @Test
    public void densityMakesScreens360dpWideAndFollowsFontScale() {
        app.base.ui.helper.EmailHelper.density = 0;
        RuntimeEnvironment.setFontScale(1.5f);
        Activity activity = Robolectric.buildActivity(Mexico_Submit_LoanActivity.class).setup().get();
        for (DisplayMetrics m : new DisplayMetrics[]{context.getResources().getDisplayMetrics(), activity.getResources().getDisplayMetrics()}) {
            assertEquals(m.widthPixels / 360f, m.density, 1e-5);
            assertEquals(m.density * 1.5f, m.scaledDensity, 1e-5);
            assertEquals((int) (160 * m.density), m.densityDpi);
        }
        // a registered FontScaleListener refreshes the kept scaled density, not for fontScale <= 0
        float kept = app.base.ui.helper.EmailHelper.scaledDensity;
        context.getResources().getDisplayMetrics().scaledDensity = 3f;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = 0;
        context.onConfigurationChanged(config);
        assertEquals(kept, app.base.ui.helper.EmailHelper.scaledDensity, 0);
        config.fontScale = 2;
        context.onConfigurationChanged(config);
        assertEquals(3f, app.base.ui.helper.EmailHelper.scaledDensity, 0);
    }
}
