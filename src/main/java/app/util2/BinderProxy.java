/*
 * Wraps an IBinder as an IInterface, returning the same binder from asBinder.
 */
package app.util2;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IInterface {
    public IBinder binder;
    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
