/*
 * Callback for the owner of a dialog, called when the user confirms.
 */
package app.payment;

public interface DialogOwner {
    void onConfirm();
}
