/*
 * Service connection that passes the connected IBinder to another thread through a one-slot
 * blocking queue; disconnection does nothing here.
 */
package app.util2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderQueueConnection implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

    public boolean connected = false;

    public BinderQueueConnection(AdvertisingIdReader reader) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        try {
            // put blocks while the slot is still full, and an interrupt during that wait drops the
            // binder silently.
            binderQueue.put(binder);
        } catch (InterruptedException ex) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
