/*
 * Base activity that shows one fragment, supplied with its arguments by the subclass, in
 * content_frame under FRAGMENT_TAG.
 */
package ru.obvevex.registraturealania.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.obvevex.registraturealania.R;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    public static final String FRAGMENT_TAG = "FRAGMENT_TAG";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_single_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment, so a new fragment
        // is added only when the container is empty; this prevents a duplicate.
        if (fragmentManager.findFragmentById(R.id.content_frame) == null) {
            Fragment fragment = getFragment();
            fragment.setArguments(getFragmentArguments());
            fragmentManager.beginTransaction().add(R.id.content_frame, fragment, FRAGMENT_TAG).commit();
        }
    }

    protected abstract Fragment getFragment();

    protected abstract Bundle getFragmentArguments();
}
