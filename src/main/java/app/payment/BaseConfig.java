/*
 * Abstract holder of the public, mutable pieces from which the checkout script address is
 * assembled.
 */
package app.payment;

public abstract class BaseConfig {
    // the checkout script is downloaded from baseUrl + path (a server on this machine)
    public String baseUrl = "http://127.0.0.1:8080";
    public String path = "/checkout.js";
}
