/*
 * Empty interface declaring no methods and carrying no behaviour of its own.
 */
package app.util2;

public interface Marker {
}
