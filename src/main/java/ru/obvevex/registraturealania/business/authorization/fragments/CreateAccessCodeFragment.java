/*
 * Collects a new numeric access code twice on an on-screen keypad, with the first entry going into
 * one dot row and the confirmation into a second. Once both rows hold CODE_LENGTH digits and the
 * two strings match, it starts a set-password action with the stored username, the code and the
 * token passed under EXTRA_ESIA_TOKEN. The success event for that action triggers a login with the
 * same code, and the login success event opens UsersActivity with the returned user info. A
 * mismatch or any error event wipes both rows and both strings and shows a toast, so entry
 * restarts from the first row.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.business.adapters.AccessCodeButtonsAdapter;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.SetCreatePasswordRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.actions.ActionSetPassword;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.network.events.setpassword.SettingPasswordIsErrorEvent;
import ru.obvevex.registraturealania.network.events.setpassword.SettingPasswordIsSuccessEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;
import ru.obvevex.registraturealania.utils.logger.Logger;
import ru.obvevex.registraturealania.widget.CodeLayout;
import ru.obvevex.registraturealania.widget.StaticGridView;

/**
 * Acts as the keypad callback: the adapter built in onCreateView reports digit, delete and cancel
 * presses back to this fragment.
 */
public class CreateAccessCodeFragment extends BaseLoadableFragment implements AccessCodeButtonsAdapter.Callback {


    @BindView(R.id.gv_keyboard)
    GridView mGridViewKeyboard;
    /**
     * Argument key for the token read in setPassword; the fragment must be created with arguments,
     * since getArguments() is used there without a null check.
     */
    public static final String EXTRA_ESIA_TOKEN = "ru.obvevex.registrature.extra_esia_token";
    /**
     * Dot rows for the first entry and the confirmation; both are found by id in onCreateView
     * rather than by the view binder.
     */
    CodeLayout mCodeLayout;
    CodeLayout mCodeLayoutRepeat;
    ProgressDialog mProgressDialog;


    /**
     * Digits typed so far for each row; they grow and shrink only alongside a successful paintDot
     * or clearDot, so each length matches that row's painted dots.
     */
    private String mCode = "";
    private String mCodeRepeat = "";
    private int oldPassword = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_access_code, container, false);
        ButterKnife.bind(this, view);
        AccessCodeButtonsAdapter adapter = new AccessCodeButtonsAdapter(this);
        mGridViewKeyboard.setAdapter(adapter);
        ((StaticGridView) mGridViewKeyboard).setExpanded(true);
        mCodeLayout = (CodeLayout) view.findViewById(R.id.code_layout);
        mCodeLayout.initDots(Constants.CODE_LENGTH);
        mCodeLayoutRepeat = (CodeLayout) view.findViewById(R.id.code_layout_repeat);
        mCodeLayoutRepeat.initDots(Constants.CODE_LENGTH);
        return view;
    }


    @Override
    public void onNumberPressed(int number) {
        // A digit goes to the first row while its paintDot call succeeds; once that fails, it goes
        // to the repeat row, and if both fail the digit is dropped.
        if (mCodeLayout.paintDot()) {
            mCode += number;
        } else if (mCodeLayoutRepeat.paintDot()) {
            mCodeRepeat += number;
        }

        // Completion is checked after every press, so it fires on the press that fills the last
        // repeat dot; if CODE_LENGTH is 4, that is the eighth digit.
        if (mCode.length() == Constants.CODE_LENGTH && mCodeRepeat.length() == Constants.CODE_LENGTH) {
            codeCompleted();
        }
    }

    @Override
    public void onCancelPressed() {
        Toast.makeText(getActivity(), "cancel pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeletePressed() {
        // Deletion undoes entry in reverse: the repeat row loses its last dot first, and the first
        // row is touched only when the repeat row has nothing to clear. Each string is cut only
        // after its dot was cleared, so an empty string is never trimmed.
        if (mCodeLayoutRepeat.clearDot()) {
            mCodeRepeat = mCodeRepeat.substring(0, mCodeRepeat.length() - 1);
        } else if (mCodeLayout.clearDot()) {
            mCode = mCode.substring(0, mCode.length() - 1);
        }
    }

    private void codeCompleted() {
        Logger.d("code completed");
        // Equal strings send the code; unequal ones take the error path with a null message, which
        // selects the wrong-code string resource.
        if (mCode.equals(mCodeRepeat)) {
            setPassword();
        } else {
            errorCreatePassword(null);
        }
    }

    private void errorCreatePassword(String message) {
        // Rows and strings are reset together so that dots and digits stay in step for the next
        // attempt.
        mCodeLayout.clear();
        mCodeLayoutRepeat.clear();
        mCode = "";
        mCodeRepeat = "";
        if (message != null) {
            Toast.makeText(App.context, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(App.context, R.string.fragment_create_access_code_content_wrong_code, Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The dialog is created on first use and reused for later submissions.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(getString(R.string.content_send_data));
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * отправка запроса на назначение пароля
     */
    private void setPassword() {
        Logger.d("setPassword");

        // The dialog stays up through the set-password request and the login that follows; only
        // the error events or the login success event dismiss it.
        showProgressDialog();
        SetCreatePasswordRequestBody body = new SetCreatePasswordRequestBody(AppSettings.getUsername(), mCode, getArguments().getString(EXTRA_ESIA_TOKEN));

        ActionSetPassword actionSetPassword = new ActionSetPassword(body);
        ServiceHelper.getInstance().startActionService(getActivity(), actionSetPassword);
        // The code is saved locally as soon as the request is dispatched, without waiting for the
        // result event.
        AppSettings.setCode(mCode);
    }

    public void onEventMainThread(SettingPasswordIsSuccessEvent event) {
        // On success the same code is reused as the login password, so the user does not type it
        // again.
        login();
    }

    /**
     * авторизация
     */
    private void login() {
        // Same body shape as the other login screens: the stored username, the code as password,
        // and relatives set to 1.
        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername(AppSettings.getUsername());
        body.setPassword(mCode);
        body.setRelatives(1);

        ActionLogin actionLogin = new ActionLogin(body);
        ServiceHelper.getInstance().startActionService(getActivity(), actionLogin);
    }

    private void startUsersActivity() {
        Toast.makeText(getActivity(), "Код установлен", Toast.LENGTH_LONG).show();
        startActivity(new Intent(getActivity(), UsersActivity.class));
        getActivity().finish();

    }

    public void onEventMainThread(SettingPasswordIsErrorEvent event) {
        dismissProgressDialog();
        // The event's message is used when present; a null event or message yields null, which
        // selects the wrong-code resource.
        errorCreatePassword(event != null && event.getMessage() != null ? event.getMessage() : null);
    }

    public void onEventMainThread(final LoginSuccessEvent event) {
        dismissProgressDialog();
        // The returned user info travels to UsersActivity under EXTRA_USER_INFO, and this activity
        // is finished so back navigation does not return to code creation.
        Intent intent = new Intent(getActivity(), UsersActivity.class);
        intent.putExtra(UsersFragment.EXTRA_USER_INFO, event.getUserInfo());
        startActivity(intent);
        getActivity().finish();
    }

    public void onEventMainThread(LoginErrorEvent event) {
        dismissProgressDialog();
        // Both login failures reset entry and show the same fixed text.
        errorCreatePassword("Ошибка авторизации");
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        dismissProgressDialog();
        errorCreatePassword("Ошибка авторизации");
    }
}
