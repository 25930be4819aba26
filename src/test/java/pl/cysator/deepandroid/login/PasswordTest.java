/*
 * Checks the forgot-password and change-password screens with a session made by session(). It
 * covers checks done on the device (empty field, address without @, password too short), backend
 * refusals shown as dialogs, and, on success, a success container that replaces the form. session
 * waits on the callback count after each call, so login only starts once registration has
 * answered, and both results are in before a screen is built.
 */
package pl.cysator.deepandroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.changepassword.ChangePasswordActivity;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.forgotpassword.ForgotPasswordActivity;

public class PasswordTest extends AppHost {

    /** Registers and logs in through the app's data provider, as the login screen does. */
    private static void session(String email, String password) {
        LoginPresenterImp graph = new LoginPresenterImp(null, null);
        DeepApplication.getInstance().getComponent().inject(graph);
        List<String> results = new ArrayList<>();
        BaseDataCallback<Object> record = AppHost.note(results);
        graph.dataProvider.register(email, password, record);
        AppHost.runUntil(() -> results.size() == 1);
        graph.dataProvider.login(email, password, record);
        AppHost.runUntil(() -> results.size() == 2);
    }

    @Test
    public void forgotPassword() {
        session("kasia@mail.example", "secret1");
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View send = screen.findViewById(R.id.reset_password_button_tv);
        send.performClick();
        assertEquals(screen.getString(R.string.error_empty_field), error(screen, R.id.login_il));
        type(screen, R.id.login_et, "kasia");
        send.performClick();
        // An address without @ gets the invalid-email error, again before any request.
        assertEquals(screen.getString(R.string.error_email_invalid), error(screen, R.id.login_il));

        type(screen, R.id.login_et, "nobody@mail.example");
        send.performClick();
        // An unknown address is refused by the backend with the general error dialog, and the
        // success view stays hidden.
        awaitDialog(screen, R.string.error_general_message);
        assertEquals(View.GONE, screen.findViewById(R.id.container_success).getVisibility());

        type(screen, R.id.login_et, "kasia@mail.example");
        send.performClick();
        AppHost.runUntil(() -> screen.findViewById(R.id.container_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.container_reset).getVisibility());
    }

    @Test
    public void changePassword() {
        session("piotr@mail.example", "secret1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View change = screen.findViewById(R.id.change_password_button_tv);
        assertFalse(change.isEnabled());
        type(screen, R.id.old_password_et, "secret1");
        assertFalse(change.isEnabled());
        type(screen, R.id.new_password_et, "short");
        // The button is enabled as soon as both fields hold text. The length rule is only checked
        // on click: five characters are refused here and seven are accepted later.
        assertTrue(change.isEnabled());
        change.performClick();
        assertEquals(screen.getString(R.string.error_password_too_short), error(screen, R.id.new_password_il));

        type(screen, R.id.old_password_et, "wrong1");
        type(screen, R.id.new_password_et, "secret2");
        change.performClick();
        // The backend rejects the old password, which gives its own dialog rather than a field
        // error.
        awaitDialog(screen, R.string.api_error_invalid_old_password);

        type(screen, R.id.old_password_et, "secret1");
        // The new password field still holds secret2 from the step before, so only the old one is
        // retyped.
        change.performClick();
        AppHost.runUntil(() -> screen.findViewById(R.id.container_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.container_new_password).getVisibility());
    }
}
