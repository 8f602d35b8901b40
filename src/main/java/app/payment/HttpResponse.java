/*
 * Mutable result of a Downloader fetch that carries only the body text.
 */
package app.payment;

public final class HttpResponse {
    // null when the fetch failed
    public String body;
}
