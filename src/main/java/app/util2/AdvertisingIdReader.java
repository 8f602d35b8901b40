/*
 * Binds to the Play services identifier service, waits for its binder, calls the service's first
 * method by a raw Binder transaction to read the id, then unbinds and saves the result through
 * AppUtils. The wait blocks, so run must not be called on the main thread.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.TimeUnit;

/**
 * Reads the Google advertising id from Play services off the main thread and stores it under
 * "adid" ("" where the device has no Play services).
 */
public class AdvertisingIdReader implements Runnable {
    public final Context context;

    public AdvertisingIdReader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String adid = "";
        BinderQueueConnection connection = new BinderQueueConnection(this);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            // Throws NameNotFoundException where Play services is not installed
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // When bindService returns false, nothing is read and the empty id is saved.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                connection.connected = true;
                // Waits up to 10 seconds for the connection to supply the binder. On timeout poll
                // returns null, the check below skips the call, and the id stays "".
                BinderProxy proxy = new BinderProxy(connection.binderQueue.poll(10, TimeUnit.SECONDS));
                if (proxy.binder != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The interface token is written first so the service accepts the call.
                        // readException rethrows an error reported by the service, which sends
                        // control to the catch.
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        proxy.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                        reply.readException();
                        adid = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                context.unbindService(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // readString may yield null, which is mapped to "" so the stored value is never null. A
        // value is saved even when a step above failed.
        AppUtils.putString("adid", adid == null ? "" : adid);
    }
}
