/*
 * Receives page load progress, with type telling what kind of progress is reported.
 */
package app.payment;

public interface ProgressListener {
    // WebConsoleClient passes 1 and the page's load progress (0-100)
    void onProgressChanged(int type, int progress);
}
