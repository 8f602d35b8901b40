/*
 * Callback that receives one string result through onResult.
 */
package app.payment;

public interface ResultCallback {
    void onResult(String js);
}
