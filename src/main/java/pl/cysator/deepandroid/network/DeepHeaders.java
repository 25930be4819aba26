/*
 * Header names and values shared by the interceptor, the token authenticator and the Retrofit
 * service interfaces.
 */
package pl.cysator.deepandroid.network;

public class DeepHeaders {
    public static final String PUBLIC_ACCESS_CONTENT = "public access";
    public static final String PUBLIC_ACCESS_HEADER = "Access-type: " + PUBLIC_ACCESS_CONTENT;
    public static final String METHOD_ACCESS_TYPE = "Access-type";
    public static final String AUTHORIZATION = "Authorization";
    public static final String BEARER_TOKEN_TYPE = "Bearer";
    public static final String SECRET = "secret";
    public static final String PASSWORD = "password";
}
