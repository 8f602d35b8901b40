/*
 * Static helpers shared across the app: a SharedPreferences store for login state, token and IDs,
 * a custom toast, reactive-stream hook fields with their apply helpers, error routing to the
 * thread's uncaught handler, and small utilities for URLs, bytes, powers of two and request
 * counters. initialize must run with a non-null context before any preference read, because
 * getPrefs falls back to it. Each wrap method reads its volatile hook into a local once, so a hook
 * swapped concurrently is either fully used or not used at all for that call.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.india.products.R;

import okhttp3.HttpUrl;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

public class AppUtils {


    /**
     * Stored by initialize and reused by getPrefs when prefs is still null.
     */
    public static Context appContext;
    public static SharedPreferences prefs;
    /**
     * Only a call made while prefs is unset opens the "zhushou" file; later calls replace
     * appContext but keep the existing preferences.
     */
    public static void initialize(Context appContext){
        AppUtils.appContext = appContext;
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("zhushou", Context.MODE_PRIVATE);
        }

    }
    public static SharedPreferences getPrefs(){


        // If initialize never ran, appContext is null here and opening the preferences fails.
        if(prefs==null){

            initialize(appContext);
        }
        return prefs;
    }


    public static String getString(String prefName,String defValue){
        prefs = getPrefs();
        return prefs.getString(prefName, defValue);

    }


    /**
     * commit writes synchronously and returns whether the write succeeded, so callers can check
     * the result.
     */
    public static boolean putString(final String key, final String value)
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        return editor.commit();
    }



    /**
     * Stored under "isLogin", which isLoggedIn reads with false as the default.
     */
    public static boolean setLoggedIn(final boolean isLoggedIn)
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("isLogin", isLoggedIn);
        return editor.commit();
    }

    public static boolean isLoggedIn(){
        prefs = getPrefs();
        return prefs.getBoolean("isLogin", false);

    }

    /**
     * Reads the "adid" key and falls back to "" when nothing was stored.
     */
    public static String getAdid(){
        return getString("adid", "");
    }

    /**
     * Uses the key "GoogleID_" with the trailing underscore, which any writer must match.
     */
    public static String getGoogleId(){
        prefs = getPrefs();
        return prefs.getString("GoogleID_", "");

    }

    /**
     * The versionName of the manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * Inflates R.layout.toast without a parent and shows it centred for the short duration; a null
     * msg shows a fixed fallback text instead.
     */
    public static void showToast(Context context,String msg){

        Toast toast=new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.toast, null);
        TextView txtMsg=  toastView.findViewById(R.id.txtMsg);
        if(msg!=null){
            txtMsg.setText(msg);

        }else {
            txtMsg.setText("错误");

        }
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();

    }
    /**
     * Optional handler that reportError tries first; it is volatile so a handler set on one thread
     * is seen by others.
     */
    public static volatile Consumer<? super Throwable> errorHandler;


    public static  void reportError(Throwable throwable){

        // Copied into a local so the check and the call below use the same handler even if the
        // field changes meanwhile.
        Consumer<? super Throwable> errorHandler=AppUtils.errorHandler;

        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Exceptions of these kinds, including their subclasses, pass through as they are; any
            // other, for example an IOException, is wrapped in UndeliverableException first.
            boolean isBug = throwable instanceof OnErrorNotImplementedException
                    || throwable instanceof MissingBackpressureException
                    || throwable instanceof IllegalStateException
                    || throwable instanceof NullPointerException
                    || throwable instanceof IllegalArgumentException
                    || throwable instanceof CompositeException;

            if (!isBug) {
                throwable = new UndeliverableException(throwable);
            }
        }

        if(errorHandler != null){

            try {
                errorHandler.accept(throwable);
                // A handler that returns normally ends the routing here.
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                // If the handler itself throws, that exception goes to the thread's uncaught
                // handler, and the original is then reported below as well.
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
                handler.uncaughtException(currentThread, e);
            }

        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // getUncaughtExceptionHandler returns the thread group when no handler is set on the
        // thread, so the default chain still receives the exception.
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        // 让系统默认的异常处理器来处理我们刚刚捕获到的异常
        handler.uncaughtException(currentThread, throwable);

    }
    /**
     * Rethrows the Throwable if it is a fatal exception.
     * @param e the Throwable to check
     */
    public static void rethrowIfFatal(Throwable e) {
        // Any other Throwable returns normally for the caller to handle.
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath)e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError)e;
        }
    }

    /**
     * Declared to return RuntimeException but always throws: wrapOrThrow rethrows Errors, and
     * returns runtime exceptions as they are or a RuntimeException wrapping a checked one. The
     * throw here raises that result, so callers can write throw propagate(e).
     */
    public static RuntimeException propagate(Throwable error) {
        throw ExceptionHelper.wrapOrThrow(error);
    }

    public static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    /**
     * Builds a scheduler through the given handler and refuses a null result.
     */
    public static Scheduler applyInitScheduler(Function<? super Callable<Scheduler>, ? extends Scheduler> handler, Callable<Scheduler> callable){
        Scheduler result = applyUnchecked(handler, callable);
        ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
        return result;
    }
    /**
     * Lets a function that declares Exception be called where no checked exception may escape;
     * failures are converted as in propagate.
     */
    public static <T, R> R applyUnchecked(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Calls the factory directly, with no hook, and rejects a null scheduler; the null check's
     * exception is converted by wrapOrThrow like any other.
     */
    public static Scheduler callSchedulerInit(Callable<Scheduler> callable){
        try {
            Scheduler result= callable.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }

    }
    public static volatile Function<Scheduler, Scheduler> schedulerHandler;


    public static volatile Function<? super Runnable, ? extends Runnable> runnableHandler;

    /**
     * Without a hook the same Runnable comes back; with one, the hook's result replaces the task.
     */
    public static Runnable wrapRunnable(Runnable run){
        Function<? super Runnable, ? extends Runnable> f = runnableHandler;
        if (f == null) {
            return run;
        }
        return applyUnchecked(f, run);
    }
    /**
     * These hooks receive the Callable that builds a computation, io, single or new-thread
     * scheduler, and return the scheduler to use.
     */
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> computationInitHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> ioInitHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> singleInitHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> newThreadInitHandler;

    /**
     * These hooks may replace an already built computation or io scheduler.
     */
    public static volatile Function<? super Scheduler, ? extends Scheduler> computationSchedulerHandler;

    public static volatile Function<? super Scheduler, ? extends Scheduler> ioSchedulerHandler;

    /**
     * Read by wrapObservable and wrapFlowable when a stream is wrapped.
     */
    public static volatile Function<? super Observable, ? extends Observable> observableAssemblyHandler;

    public static volatile Function<? super Flowable, ? extends Flowable> flowableAssemblyHandler;

    /**
     * Returns the hook's result in place of source, or source itself when no hook is set.
     */
    public static <T> Observable<T> wrapObservable(Observable<T> source){
        Function<? super Observable, ? extends Observable> f = observableAssemblyHandler;
        if (f != null) {
            return applyUnchecked(f, source);
        }
        return source;

    }

    public static <T> Flowable<T> wrapFlowable(Flowable<T> source){
        Function<? super Flowable, ? extends Flowable> f = flowableAssemblyHandler;
        if (f != null) {
            return applyUnchecked(f, source);
        }
        return source;
    }
    /**
     * Same conversion as applyUnchecked: a checked exception comes back wrapped in
     * RuntimeException.
     */
    public static <T, R> R applyFunction(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    // Subscribes directly when the source and the mapped source are scalar callables
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T, R> boolean tryScalarSubscribe(ObservableSource<T> source, Observer<? super R> s,
                                             Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        // Only a source that is also a Callable is treated as a scalar; false tells the caller to
        // subscribe in the normal way.
        if (source instanceof Callable) {
            T t;

            try {
                t = ((Callable<T>)source).call();
            } catch (Throwable ex) {
                // rethrowIfFatal lets VM, linkage and thread-death errors escape; every other
                // failure is delivered to the observer as an error.
                rethrowIfFatal(ex);
                EmptyDisposable.error(ex, s);
                return true;
            }

            // A null scalar means an empty source, so the observer just completes.
            if (t == null) {
                EmptyDisposable.complete(s);
                return true;
            }

            ObservableSource<? extends R> r;

            try {
                Object apply = mapper.apply(t);

                ObjectHelper.requireNonNull(apply, "The mapper returned a null ObservableSource");
                r = (ObservableSource<? extends R>) apply;
            } catch (Throwable ex) {
                rethrowIfFatal(ex);
                EmptyDisposable.error(ex, s);
                return true;
            }

            // When the mapped source is itself a scalar, its value is emitted synchronously
            // through ScalarDisposable instead of a full subscription.
            if (r instanceof Callable) {
                R u;

                try {
                    u = ((Callable<R>)r).call();
                } catch (Throwable ex) {
                    rethrowIfFatal(ex);
                    EmptyDisposable.error(ex, s);
                    return true;
                }

                if (u == null) {
                    EmptyDisposable.complete(s);
                    return true;
                }

                ObservableScalarXMap.ScalarDisposable<R> sd = new ObservableScalarXMap.ScalarDisposable<R>(s, u);
                s.onSubscribe(sd);
                sd.run();
            } else {
                // Otherwise the mapped source is subscribed to the observer directly.
                r.subscribe(s);
            }

            return true;
        }
        return false;
    }
    /**
     * Joins encodedPath() and encodedQuery() with "?", but only when the query is not null.
     */
    public static String buildFullUrl(HttpUrl url) {
        String s = url.encodedPath();
        String query = url.encodedQuery();
        // Path /a/b with query x=1 gives /a/b?x=1, and with no query just /a/b; scheme, host and
        // fragment are dropped.
        if (query != null) {
            s += "?" + query;
        }
        return s;
    }
    public static byte[] getUtf8Bytes(String str) {
        // Uses the shared UTF-8 Charset, so no UnsupportedEncodingException has to be handled.
        return str.getBytes(CharsetConstants.UTF8);
    }
    public static int nextPowerOfTwo(int n) {
        // Rounds n up to a power of two, relying on shift distances being taken mod 32: for n=5,
        // numberOfLeadingZeros(4) is 29, a shift of -29 acts as 3, and the result is 8. n=8 stays
        // 8, and n=1 and n=0 both give 1.
        return 1 << -Integer.numberOfLeadingZeros(n - 1);
    }
    public static boolean hasRequestBody(String method) {
        // The comparison is case-sensitive, so only exact "GET" and "HEAD" return false.
        return !(method.equals("GET") || method.equals("HEAD"));
    }
    /**
     * Adds toAdd atomically and returns the value from before the add; Long.MAX_VALUE counts as
     * unbounded and stays there.
     */
    public static long getAndAddCapped(AtomicLong requested, long toAdd) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + toAdd;
            // An overflowing sum turns negative and is capped: r = Long.MAX_VALUE - 1 with toAdd 5
            // stores Long.MAX_VALUE.
            if (u < 0) {
                u = Long.MAX_VALUE;
            }
            // If another thread changed the count since get, the loop rereads it and retries.
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }
    /**
     * Queries the media DATA column for uri and returns its value from the first row.
     */
    public static java.lang.String getFilePath(Uri uri,Activity activity){

        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        int columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(columnIndex);

    }

}
