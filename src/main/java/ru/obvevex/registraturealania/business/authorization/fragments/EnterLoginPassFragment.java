/*
 * Logs in with a typed login and password instead of an access code. The login button reformats an
 * 11-character login, sends a login action, and stores the username and password in AppSettings as
 * soon as the request goes out. The cancel button opens the ECIA browser screen instead. Success
 * opens UsersActivity with the returned user info, while a login error or unknown user shows a
 * toast and clears settings and preferences, leaving the user on this screen.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.PrefUtils;

public class EnterLoginPassFragment extends BaseLoadableFragment {
    @BindView(R.id.loginAlt)
    EditText etLoginAlt;
    @BindView(R.id.passAlt)
    EditText etPassAlt;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_enteraltlogin)
    Button mBtnAltLogin;

    private int mAttempts = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_login_pass, container, false);
        ButterKnife.bind(this, view);


        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startESIAActivity();
            }
        });

        mBtnAltLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        return view;
    }

    // an 11-digit login becomes "er-XXX-XXX-XXX XX"; any other login is used as typed
    private String prepareLogin(String login) {
        // Only the length is checked, not the characters: for example "12345678901" becomes
        // "er-123-456-789 01", while a 10- or 12-character login passes through unchanged.
        if (login.length() == 11) {
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtils.substring(login, 0, 3));
            sb.append("-");
            sb.append(TextUtils.substring(login, 3, 6));
            sb.append("-");
            sb.append(TextUtils.substring(login, 6, 9));
            sb.append(" ");
            sb.append(TextUtils.substring(login, 9, 11));
            return "er-" + sb.toString();
        } else return login;
    }

    private void login() {
        // Both fields must be non-empty; otherwise only a prompt toast is shown and no request is
        // sent.
        if (!TextUtils.isEmpty(etLoginAlt.getText().toString()) && !TextUtils.isEmpty(etPassAlt.getText().toString())) {
            showProgressBar(getString(R.string.content_send_data));
            String username = prepareLogin(etLoginAlt.getText().toString());
            LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
            body.setUsername(username);
            body.setPassword(etPassAlt.getText().toString());
            body.setRelatives(1);
            ActionLogin actionLogin = new ActionLogin(body);
            ServiceHelper.getInstance().startActionService(getActivity(), actionLogin);
            // The formatted username and the password are saved once the request is dispatched,
            // before any result arrives.
            AppSettings.setUsername(username);
            AppSettings.setCode(etPassAlt.getText().toString());
        } else {
            Toast.makeText(getActivity(), R.string.enter_text_altlogin, Toast.LENGTH_LONG).show();
        }

    }

    private void startESIAActivity() {
        Intent intent = new Intent(getActivity(), ECIABrowserActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    public void onEventMainThread(final LoginSuccessEvent event) {
        hideProgressBar();
        // The returned user info is passed to UsersActivity under EXTRA_USER_INFO, and this
        // activity is finished so back does not return here.
        Intent intent = new Intent(getActivity(), UsersActivity.class);
        intent.putExtra(UsersFragment.EXTRA_USER_INFO, event.getUserInfo());
        startActivity(intent);
        getActivity().finish();
    }

    public void onEventMainThread(LoginErrorEvent event) {
        hideProgressBar();
        if (event != null) {
            if (event.getResponseCode() == 401 || event.getResponseCode() == 403) {
                mAttempts = 1;
            }
        }
        showErrorEnterPassword();
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        hideProgressBar();
        showErrorEnterPassword();
    }

    private void showErrorEnterPassword() {
        // Each failure shows the toast and wipes AppSettings and preferences, while the typed text
        // stays in the fields for another try.
        Toast.makeText(getActivity(), R.string.fragment_enter_access_code, Toast.LENGTH_LONG).show();
        AppSettings.clearSettings();
        PrefUtils.clearPreferences(getActivity());

    }

}
