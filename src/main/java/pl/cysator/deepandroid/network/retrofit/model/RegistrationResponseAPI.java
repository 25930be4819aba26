/*
 * Empty class. The register call returns a raw ResponseBody instead.
 */
package pl.cysator.deepandroid.network.retrofit.model;

public class RegistrationResponseAPI {
}
