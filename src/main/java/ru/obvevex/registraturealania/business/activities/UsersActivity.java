/*
 * Shows UsersFragment as the only fragment and copies the parcelable from the launching intent,
 * stored under UsersFragment.EXTRA_USER_INFO, into the fragment's arguments under the same key.
 */
package ru.obvevex.registraturealania.business.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.obvevex.registraturealania.business.authorization.fragments.UsersFragment;
import ru.obvevex.registraturealania.utils.SingleFragmentActivity;

public class UsersActivity extends SingleFragmentActivity {

    @Override
    protected Fragment getFragment() {
        return new UsersFragment();
    }

    @Override
    protected Bundle getFragmentArguments() {
        Bundle bundle = new Bundle();
        // If the intent lacks the extra, null is stored under the key.
        bundle.putParcelable(UsersFragment.EXTRA_USER_INFO, getIntent().getParcelableExtra(UsersFragment.EXTRA_USER_INFO));
        return bundle;
    }
}
