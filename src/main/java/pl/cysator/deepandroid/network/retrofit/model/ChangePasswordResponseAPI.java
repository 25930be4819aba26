/*
 * Empty class. The changePassword call returns a raw ResponseBody instead of this type.
 */
package pl.cysator.deepandroid.network.retrofit.model;

public class ChangePasswordResponseAPI {
}
