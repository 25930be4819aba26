/*
 * Callback contract with a single method, logout, for code that must react when a logout happens.
 */
package pl.cysator.deepandroid;

public interface LogoutListener {
    void logout();
}
