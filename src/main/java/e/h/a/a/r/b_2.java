/*
 * An interface with no members, so implementing it requires no methods.
 */
package e.h.a.a.r;

public interface b_2 {
}
