/*
 * Stand-in for the permission-utils library (not served by the registries; see README).
 * Receives whether every asked permission was granted.
 */
package rebus.permissionutils;

public interface SimpleCallback {

    void result(boolean allPermissionsGranted);
}
