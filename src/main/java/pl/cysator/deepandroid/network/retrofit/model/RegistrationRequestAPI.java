/*
 * Body for register. Gson sends email and password under their field names.
 */
package pl.cysator.deepandroid.network.retrofit.model;

public class RegistrationRequestAPI {
    private String email;
    private String password;

    public RegistrationRequestAPI(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
