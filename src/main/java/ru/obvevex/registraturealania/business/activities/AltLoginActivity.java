/*
 * Shows EnterLoginPassFragment as the only fragment through the SingleFragmentActivity hooks
 * getFragment and getFragmentArguments, and gives it an empty argument bundle.
 */
package ru.obvevex.registraturealania.business.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.obvevex.registraturealania.business.authorization.fragments.EnterLoginPassFragment;
import ru.obvevex.registraturealania.utils.SingleFragmentActivity;

public class AltLoginActivity extends SingleFragmentActivity {

    @Override
    protected Fragment getFragment() {
        return new EnterLoginPassFragment();
    }

    @Override
    protected Bundle getFragmentArguments() {
        return new Bundle();
    }
}
