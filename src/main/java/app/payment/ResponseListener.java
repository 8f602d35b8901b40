/*
 * Receives Downloader's result on the main thread, including when the fetch failed.
 */
package app.payment;

public interface ResponseListener {
    void onResponse(HttpResponse response);
}
