package ru.obvevex.registraturealania.base.fragments;

/**
 * A fragment with its own back stack of child screens, which the host asks first on Back.
 */
public abstract class BaseBackStackFragment extends BaseLoadableFragment {

    /**
     * Returns true if the press was consumed (a child screen was popped), false to let the host
     * pop or finish.
     */
    public abstract boolean onBackPressed();
}
