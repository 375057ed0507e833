/*
 * Checks a stored user's numeric access code: each keypad press appends a digit to mCode and
 * paints a dot, and at CODE_LENGTH digits a login action is sent with the saved username. Login
 * success opens UsersActivity with the returned user info. Login or user-not-found errors shake
 * the dots, clear the code and count down mAttempts. When the count reaches zero, or after one
 * failure following a 401/403 reply, stored settings are cleared and the ECIA browser screen
 * opens; the change-password link takes that route at once and also clears preferences.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.activities.UsersActivity;
import ru.obvevex.registraturealania.business.adapters.AccessCodeButtonsAdapter;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;
import ru.obvevex.registraturealania.utils.PrefUtils;
import ru.obvevex.registraturealania.utils.logger.Logger;
import ru.obvevex.registraturealania.widget.CodeLayout;
import ru.obvevex.registraturealania.widget.StaticGridView;

public class EnterAccessCodeFragment extends BaseLoadableFragment implements AccessCodeButtonsAdapter.Callback {
    @BindView(R.id.gv_keyboard)
    GridView mGridViewKeyboard;
    CodeLayout mCodeLayout;
    @BindView(R.id.tv_attempts)
    TextView tvAttempts;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    /**
     * Shake animation, loaded on the first failure and then reused; its end clears the dots.
     */
    private Animation animation = null;
    private StringBuilder mCode = new StringBuilder();
    /**
     * Remaining tries, shown in tvAttempts after each failure.
     */
    private int mAttempts = 3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_access_code, container, false);
        ButterKnife.bind(this, view);
        mCodeLayout = (CodeLayout) view.findViewById(R.id.code_layout);
        mCodeLayout.initDots(Constants.CODE_LENGTH);
        AccessCodeButtonsAdapter adapter = new AccessCodeButtonsAdapter(this);
        mGridViewKeyboard.setAdapter(adapter);
        ((StaticGridView) mGridViewKeyboard).setExpanded(true);
        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings and preferences are both cleared first, and only then is the
                // create-password flag set before the ECIA browser opens.
                AppSettings.clearSettings();
                PrefUtils.clearPreferences(getActivity());
                Intent intent = new Intent(getActivity(), ECIABrowserActivity.class);
                AppSettings.setCreatePassword(true);
                startActivity(intent);
                // Finishing the activity keeps back navigation from returning to code entry.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onNumberPressed(int number) {

        // The digit is appended before the length check, so the press that brings mCode to
        // CODE_LENGTH sends the login at once; there is no submit button.
        mCode.append(number);
        mCodeLayout.paintDot();
        if (mCode.length() == Constants.CODE_LENGTH) {
            login();

        }
        Logger.d("mCode length = " + mCode.length());
    }

    private void login() {
        // The progress indicator stays up until one of the login events hides it.
        showProgressBar(getString(R.string.content_send_data));
        LoginByPasswordRequestBody body = new LoginByPasswordRequestBody();
        body.setUsername(AppSettings.getUsername());
        body.setPassword(mCode.toString());
        body.setRelatives(1);

        ActionLogin actionLogin = new ActionLogin(body);
        ServiceHelper.getInstance().startActionService(getActivity(), actionLogin);
    }

    private void startESIAActivity() {
        Intent intent = new Intent(getActivity(), ECIABrowserActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void initAnimation() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void animationEnd() {
        // Dots are cleared only after the shake ends, so the filled row is what shakes.
        mCodeLayout.clear();
    }

    @Override
    public void onCancelPressed() {
        // Cancel wipes the whole code and all dots at once.
        mCodeLayout.clear();
        mCode.delete(0, mCode.length());
    }

    @Override
    public void onDeletePressed() {
        // clearDot is called even when the code is empty; the string is cut only when it holds a
        // digit, so an empty code stays empty.
        mCodeLayout.clearDot();
        if (mCode.length() != 0) {
            mCode.deleteCharAt(mCode.length() - 1);
        }
        Logger.d("mCode length = " + mCode.length());
    }

    public void onEventMainThread(final LoginSuccessEvent event) {
        hideProgressBar();
        Intent intent = new Intent(getActivity(), UsersActivity.class);
        intent.putExtra(UsersFragment.EXTRA_USER_INFO, event.getUserInfo());
        startActivity(intent);
        getActivity().finish();
    }

    public void onEventMainThread(LoginErrorEvent event) {
        hideProgressBar();
        if (event != null) {
            // Worked example: with mAttempts at 3, a 401 sets it to 1, and showErrorEnterPassword
            // then lowers it to 0, so the ECIA screen opens after this one failure. Any other
            // response code leaves 3, and the next call lowers it to 2.
            if (event.getResponseCode() == 401 || event.getResponseCode() == 403) {
                mAttempts = 1;
            }
        }
        showErrorEnterPassword();
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        hideProgressBar();
        showErrorEnterPassword();
        // A user-not-found reply counts as a failed try and also shows a toast.
        Toast.makeText(getActivity(), R.string.fragment_enter_access_code, Toast.LENGTH_LONG).show();
    }

    private void showErrorEnterPassword() {
        mCode.delete(0, mCode.length());
        mCode = new StringBuilder();
        initAnimation();
        mCodeLayout.startAnimation(animation);
        // Example: starting at 3, the first two failures leave 2 and then 1, shown in tvAttempts;
        // the third reaches 0 and leaves the screen.
        mAttempts--;
        if (mAttempts <= 0) {
            // Settings are cleared before the create-password flag is set, and then the screen
            // switches to the ECIA browser.
            AppSettings.clearSettings();
            AppSettings.setCreatePassword(true);
            startESIAActivity();

        } else {
            tvAttempts.setText(getString(R.string.fragment_enter_access_code_tv_attempts) + " " + mAttempts);
            tvAttempts.setVisibility(View.VISIBLE);
        }
    }

}
