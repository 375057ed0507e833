package ru.obvevex.registraturealania.base.fragments;

import android.app.ProgressDialog;

import de.greenrobot.event.EventBus;

import ru.obvevex.registraturealania.R;

/**
 * Base for fragments that load data: a modal progress dialog and the EventBus registration. Every
 * subclass has onEventMainThread handlers, which EventBus 2 requires of a subscriber, so the
 * registration lives here and not in BaseFragment. Events arrive only while the fragment is
 * resumed.
 */
public abstract class BaseLoadableFragment extends BaseFragment {

    protected boolean loadingDataInProcess;
    private ProgressDialog mProgressDialog;

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().unregister(this);
    }

    protected void showProgressBar() {
        showProgressBar(getString(R.string.content_loading));
    }

    /**
     * The dialog is built once and reused; each call only replaces its message.
     */
    protected void showProgressBar(String message) {
        // Cleared only by hideProgressBar, whether or not the dialog is actually showing.
        loadingDataInProcess = true;
        if (mProgressDialog == null) {
            // Tied to the activity of the first call; later calls reuse this dialog.
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * Safe to call when nothing is shown, as many handlers hide without having shown.
     */
    protected void hideProgressBar() {
        loadingDataInProcess = false;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
