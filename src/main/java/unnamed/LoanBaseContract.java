/*
 * Marker interface extending qb0 and declaring no members of its own.
 */
package unnamed;

public interface LoanBaseContract extends qb0 {
}
