package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import ru.obvevex.registraturealania.R;

/**
 * The switches that the rest of the app reads from the default preferences.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The host must be an AppCompatActivity with a support action bar, or setting the title
        // throws.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.drawer_item_settings);
    }
}
