/*
 * Picks which access-code screen to host, depending on whether the caller says an access code
 * already exists, and forwards the token string it was started with to that screen as fragment
 * arguments. It keeps phones in portrait and leaves tablets free to rotate.
 */
package ru.obvevex.registraturealania.business.authorization.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.authorization.fragments.CreateAccessCodeFragment;
import ru.obvevex.registraturealania.business.authorization.fragments.EnterAccessCodeFragment;
import ru.obvevex.registraturealania.utils.SingleFragmentActivity;

public class AccessCodeActivity extends SingleFragmentActivity {

    /**
     * Intent extra telling whether an access code already exists; when it is absent, the screen
     * treats it as true.
     */
    public static final String EXTRA_HAS_PIN = "ru.obvevex.registrature.extra_has_pin";

    private static final String BUNDLE_ESIA_TOKEN = "ru.obvevex.registrature.extra_esia_token";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // R.bool.isTablet is a resource flag, so it can vary by device configuration; only
        // non-tablet devices are locked to portrait.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected Fragment getFragment() {
        // A missing extra defaults to true, so a launch without it opens the enter-code screen,
        // not the create-code screen.
        if (getIntent().getBooleanExtra(EXTRA_HAS_PIN, true)) {
            return new EnterAccessCodeFragment();
        }
        return new CreateAccessCodeFragment();
    }

    @Override
    protected Bundle getFragmentArguments() {
        Bundle bundle = new Bundle();
        // If the intent has no extra under this key, the value is null and that null is passed on
        // to the fragment.
        bundle.putString(BUNDLE_ESIA_TOKEN, getIntent().getStringExtra(BUNDLE_ESIA_TOKEN));
        return bundle;
    }
}
