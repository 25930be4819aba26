package pl.cysator.deepandroid.registration;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.cysator.deepandroid.R;

/**
 * Shown over the registration screen once an account is made: the success message and the way on
 * to the login screen.
 */
public class RegistrationDialogSuccess extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_success, container, false);
        view.findViewById(R.id.login_button_tv).setOnClickListener(v ->
                ((RegistrationActivity) getActivity()).getPresenter().onLoginButtonClick());
        return view;
    }
}
