/*
 * Runs the account screens against the backend reached through AppHost: registration gated by two
 * consent checkboxes, an age dialog and a refusal for an address already taken; login with email
 * checks, a one-time app-updated dialog and the wipe of another user's stored data; refusal of
 * wrong credentials; and token refresh. A LoginPresenterImp built with null arguments is only
 * injected from the application component, giving the tests the storage and data provider to seed
 * and inspect. The checks rely on the screens reading that same state.
 */
package pl.cysator.deepandroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.splash.SplashActivity;
import pl.cysator.deepandroid.registration.RegistrationActivity;

public class AccountTest extends AppHost {

    @Test
    public void registerThenLogIn() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        TextView register = registration.findViewById(R.id.register_button_tv);
        // A typed email and password are not enough: the button stays disabled until both
        // checkboxes are ticked, and the policy box alone leaves it off.
        assertFalse(register.isEnabled());
        type(registration, R.id.login_et, "anna@mail.example");
        type(registration, R.id.password_et, "secret1");
        ((CheckBox) registration.findViewById(R.id.policyCheckBox)).setChecked(true);
        assertFalse(register.isEnabled());
        ((CheckBox) registration.findViewById(R.id.dataProcessCheckBox)).setChecked(true);
        assertTrue(register.isEnabled());
        register.performClick();
        awaitDialog(registration, R.string.registration_age_dialog_content);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The success dialog is a fragment of the platform FragmentManager, looked up by its tag
        // once the backend has answered.
        AppHost.runUntil(() -> registration.getFragmentManager().findFragmentByTag("RegistrationDialogSuccess") != null);
        registration.getFragmentManager().findFragmentByTag("RegistrationDialogSuccess").getView()
                .findViewById(R.id.login_button_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        // The same address is sent again and now hits the account just created, so the backend's
        // email-taken message is shown.
        register.performClick();
        awaitDialog(registration, R.string.api_error_email_taken);

        // Another user's data is stored: the login screen says once that the app was updated,
        // and this user's login wipes that data.
        LoginPresenterImp graph = new LoginPresenterImp(null, null);
        DeepApplication.getInstance().getComponent().inject(graph);
        // A last login other than the one about to be typed, plus one stored series, is the stored
        // state the next login screen reacts to.
        graph.persistenceStorage.saveLastLogin("old@mail.example");
        Series stored = new Series();
        stored.setServerId(1);
        stored.setBooks(new ArrayList<>());
        graph.databaseStorage.createOrUpdateSeries(Collections.singletonList(stored));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitDialog(login, R.string.application_updated_message);
        type(login, R.id.login_et, "anna");
        type(login, R.id.password_et, "secret1");
        login.findViewById(R.id.login_button_tv).performClick();
        // An address without @ is refused on the device, with the error shown on the input layout,
        // before any request is made.
        assertEquals(login.getString(R.string.error_email_invalid), error(login, R.id.login_il));
        type(login, R.id.login_et, "anna@mail.example");
        login.findViewById(R.id.login_button_tv).performClick();
        // A successful login finishes the screen and starts the dashboard.
        AppHost.runUntil(() -> login.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(graph.persistenceStorage.getAccessToken());
        assertNotNull(graph.persistenceStorage.getRefreshToken());
        assertEquals("anna@mail.example", graph.persistenceStorage.getLastLogin());
        // The stored series is gone and the last login now holds the new address.
        assertTrue(graph.databaseStorage.getSeriesList().isEmpty());
        Dialog shown = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(LoginActivity.class).setup();
        AppHost.run(300);
        // A fresh login screen shows no new dialog. assertSame compares the dialog object itself,
        // so any newly shown dialog would fail it.
        assertSame(shown, ShadowDialog.getLatestDialog());

        // With this session stored, a wrong password is refused, not taken for an expired token.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_et, "anna@mail.example");
        type(again, R.id.password_et, "wrong12");
        again.findViewById(R.id.login_button_tv).performClick();
        // This is the same dialog that unknown credentials get in
        // wrongCredentialsOfferRegistration.
        awaitDialog(again, R.string.registration_tip_in_case_of_wrong_password);
    }

    @Test
    public void wrongCredentialsOfferRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking with both fields empty gives the empty-field error on the login layout, and no
        // request is made.
        login.findViewById(R.id.login_button_tv).performClick();
        assertEquals(login.getString(R.string.error_empty_field), error(login, R.id.login_il).toString());
        type(login, R.id.login_et, "nobody@mail.example");
        type(login, R.id.password_et, "whatever");
        login.findViewById(R.id.login_button_tv).performClick();
        awaitDialog(login, R.string.registration_tip_in_case_of_wrong_password);
        // The refused login leaves no access token stored.
        assertNull(storage().getAccessToken());
    }

    @Test
    public void expiredTokenIsRefreshedAndRefusedRefreshLogsOut() {
        LoginPresenterImp graph = new LoginPresenterImp(null, null);
        DeepApplication.getInstance().getComponent().inject(graph);
        List<String> results = new ArrayList<>();
        // note collects one string per callback, and each successful call adds "ok". Waiting on
        // the list's size orders the asynchronous calls one after another.
        BaseDataCallback<Object> record = AppHost.note(results);
        graph.dataProvider.register("ola@mail.example", "secret1", record);
        AppHost.runUntil(() -> results.size() == 1);
        // A lifetime of -1 ms makes the token issued by this login already expired. It is set back
        // to 3,600,000 ms, an hour, before the next call, so the refreshed token stays valid.
        AppHost.backend().setTokenLifetimeMillis(-1);
        graph.dataProvider.login("ola@mail.example", "secret1", record);
        AppHost.runUntil(() -> results.size() == 2);
        AppHost.backend().setTokenLifetimeMillis(3_600_000);
        String firstToken = graph.persistenceStorage.getAccessToken();

        graph.dataProvider.changePassword("secret1", "secret2", record);
        AppHost.runUntil(() -> results.size() == 3);
        assertEquals(Arrays.asList("ok", "ok", "ok"), results);
        // The password change still succeeded with the expired token, and the access token
        // differs, so it was refreshed on the way.
        assertNotEquals(firstToken, graph.persistenceStorage.getAccessToken());

        graph.persistenceStorage.setAccessToken("expired");
        // The backend never issued these tokens, so the refresh is refused.
        graph.persistenceStorage.setRefreshToken("refused");
        graph.dataProvider.changePassword("secret2", "secret3", record);
        AppHost.runUntil(() -> results.size() == 4);
        // The fourth result is "708" instead of "ok". The session is then cleared and the
        // application context starts the splash screen.
        assertEquals("708", results.get(3));
        assertNull(graph.persistenceStorage.getAccessToken());
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    private static PersistenceStorage storage() {
        LoginPresenterImp presenter = new LoginPresenterImp(null, null);
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter.persistenceStorage;
    }
}
