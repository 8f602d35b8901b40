package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Function;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void prefsAndToast() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.prefs = null;
        AppUtils.initialize(app);
        assertEquals("d", AppUtils.getString("k", "d"));
        assertTrue(AppUtils.putString("k", "v"));
        assertEquals("v", app.getSharedPreferences("zhushou", 0).getString("k", null));
        assertFalse(AppUtils.isLoggedIn());
        AppUtils.setLoggedIn(true);
        assertTrue(AppUtils.isLoggedIn());
        AppUtils.prefs = null;

        AppUtils.showToast(app, "hi");
        assertEquals("hi", toastText());
        AppUtils.showToast(app, null);
        assertEquals("错误", toastText());
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtMsg)).getText().toString();
    }

    @Test
    public void reportErrorRouting() {
        List<Throwable> got = new ArrayList<>();
        Throwable[] listed = {new OnErrorNotImplementedException(new IOException()), new MissingBackpressureException(),
                new IllegalStateException(), new NullPointerException(), new IllegalArgumentException(), new CompositeException(new IOException())};
        IOException io = new IOException();
        AppUtils.errorHandler = got::add;
        try {
            for (Throwable e : listed) AppUtils.reportError(e);
            AppUtils.reportError(null);
            AppUtils.reportError(io);
        } finally {
            AppUtils.errorHandler = null;
        }
        for (int i = 0; i < listed.length; i++) assertSame(listed[i], got.get(i));
        assertTrue(got.get(6) instanceof NullPointerException);
        assertTrue(got.get(7) instanceof UndeliverableException);
        assertSame(io, got.get(7).getCause());

        // no handler, or a failing one: the thread's uncaught handler
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> got.add(e));
        got.clear();
        try {
            AppUtils.reportError(listed[2]);
            AppUtils.errorHandler = e -> { throw io; };
            AppUtils.reportError(listed[3]);
        } finally {
            AppUtils.errorHandler = null;
            thread.setUncaughtExceptionHandler(old);
        }
        assertEquals(3, got.size());
        assertSame(listed[2], got.get(0));
        assertSame(io, got.get(1));
        assertSame(listed[3], got.get(2));

        AppUtils.rethrowIfFatal(io);
        try {
            AppUtils.rethrowIfFatal(new NoClassDefFoundError());
            fail();
        } catch (LinkageError expected) {
        }
    }

    @Test
    public void schedulerAndAssemblyHooks() {
        Scheduler s = Schedulers.trampoline();
        assertSame(s, AppUtils.callSchedulerInit(() -> s));
        assertSame(s, AppUtils.applyInitScheduler(c -> c.call(), () -> s));
        try {
            AppUtils.callSchedulerInit(() -> null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            AppUtils.applyInitScheduler(c -> null, () -> s);
            fail();
        } catch (NullPointerException expected) {
        }
        Runnable r = () -> { }, r2 = () -> { };
        Observable<Integer> o = Observable.just(1);
        Flowable<Integer> f = Flowable.just(1);
        assertSame(r, AppUtils.wrapRunnable(r));
        assertSame(o, AppUtils.wrapObservable(o));
        assertSame(f, AppUtils.wrapFlowable(f));
        AppUtils.runnableHandler = x -> r2;
        AppUtils.observableAssemblyHandler = x -> Observable.just(2);
        AppUtils.flowableAssemblyHandler = x -> Flowable.just(3);
        try {
            assertSame(r2, AppUtils.wrapRunnable(r));
            assertEquals(2, (int) AppUtils.wrapObservable(o).blockingFirst());
            assertEquals(3, (int) AppUtils.wrapFlowable(f).blockingFirst());
        } finally {
            AppUtils.runnableHandler = null;
            AppUtils.observableAssemblyHandler = null;
            AppUtils.flowableAssemblyHandler = null;
        }
    }

    @Test
    public void scalarSubscribe() {
        assertFalse(AppUtils.tryScalarSubscribe(Observable.range(1, 2), new TestObserver<Integer>(), Observable::just));
        scalar(Observable.empty(), null).assertResult();
        scalar(Observable.just(2), x -> Observable.just(x * 10)).assertResult(20);
        scalar(Observable.just(2), x -> Observable.empty()).assertResult();
        scalar(Observable.just(2), x -> Observable.range(x, 2)).assertResult(2, 3);
        scalar(Observable.fromCallable(() -> { throw new IOException(); }), null).assertError(IOException.class);
        scalar(Observable.just(2), x -> { throw new IOException(); }).assertError(IOException.class);
        scalar(Observable.just(2), x -> null).assertError(NullPointerException.class);
    }

    static TestObserver<Integer> scalar(Observable<Integer> source, Function<Integer, Observable<Integer>> mapper) {
        TestObserver<Integer> observer = new TestObserver<>();
        assertTrue(AppUtils.tryScalarSubscribe(source, observer, mapper));
        return observer;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void smallRules() {
        assertEquals("/a/b?x=1&y=%20", AppUtils.buildFullUrl(HttpUrl.get("http://h/a/b?x=1&y=%20")));
        assertEquals("/a", AppUtils.buildFullUrl(HttpUrl.get("http://h/a")));
        assertArrayEquals(new byte[]{(byte) 0xC3, (byte) 0xB1}, AppUtils.getUtf8Bytes("ñ"));
        int[][] powers = {{5, 8}, {8, 8}, {1, 1}, {0, 1}, {(1 << 30) + 1, Integer.MIN_VALUE}};
        for (int[] p : powers) assertEquals(p[1], AppUtils.nextPowerOfTwo(p[0]));
        assertFalse(AppUtils.hasRequestBody("GET") || AppUtils.hasRequestBody("HEAD"));
        assertTrue(AppUtils.hasRequestBody("POST") && AppUtils.hasRequestBody("get"));

        AtomicLong requested = new AtomicLong(5);
        assertEquals(5, AppUtils.getAndAddCapped(requested, 3));
        assertEquals(8, AppUtils.getAndAddCapped(requested, Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, requested.get());
        assertEquals(Long.MAX_VALUE, AppUtils.getAndAddCapped(requested, 1));
        assertEquals(Long.MAX_VALUE, requested.get());

        // density 2 in xhdpi, rounded to nearest
        assertEquals(21, e.h.a.a.s.SmartUtil.dp2px(10.3f));
        assertEquals(20, e.h.a.a.s.SmartUtil.dp2px(10.2f));

        Robolectric.setupContentProvider(Files.class, "files.test");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Files.path, AppUtils.getFilePath(Uri.parse("content://files.test/1"), activity));
    }

    public static class Files extends ContentProvider {
        public static String path = "/sdcard/a.jpg";
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
