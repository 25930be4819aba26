/*
 * Actions the change-password screen reports to its presenter: a submit tap and any edit of the
 * two password fields.
 */
package pl.cysator.deepandroid.changepassword;

import pl.cysator.deepandroid.base.BasePresenter;

interface ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    void onChangePasswordClick(String oldPassword, String newPassword);

    void onPasswordFormsChanged(String oldPassword, String newPassword);
}
