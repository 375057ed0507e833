package ru.obvevex.registraturealania.base.fragments;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments; fragments that load data and listen on the
 * EventBus extend BaseLoadableFragment instead.
 */
public abstract class BaseFragment extends Fragment {
}
