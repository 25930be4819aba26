/*
 * Empty class. The resetPassword call returns a raw ResponseBody.
 */
package pl.cysator.deepandroid.network.retrofit.model;

public class ResetPasswordResponseAPI {
}
