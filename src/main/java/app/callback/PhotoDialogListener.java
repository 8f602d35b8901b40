/*
 * Callback with no-argument hooks for being connected and being disconnected.
 */
package app.callback;

public interface PhotoDialogListener {
    void onConnected();
    void onDisconnected();
}
