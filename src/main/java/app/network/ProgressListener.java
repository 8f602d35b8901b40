/*
 * Callback receiving total bytes, bytes sent so far and a percentage.
 */
package app.network;

public interface ProgressListener {

    void onProgress(long total, long progress, double percent);
}
