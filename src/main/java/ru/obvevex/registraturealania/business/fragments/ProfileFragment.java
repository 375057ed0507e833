/*
 * Shows the signed-in user's profile screen: the user's name and a set of buttons that open other
 * screens in the main content area, a dialog for switching users, or a logout flow. Views are
 * bound in onViewCreated and released in onDestroyView, and one onClick handler dispatches every
 * button by view id. Logout runs in stages: a confirmation dialog, then a progress dialog, the
 * clearing of stored settings and preferences, and a logout request handed to ServiceHelper.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.fragments.doctorschedule.DoctorScheduleLpuGroupFragment;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.requestbodies.LogoutRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogout;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.PrefUtils;

public class ProfileFragment extends Fragment {

    /**
     * Bound fields are package-private because ProfileFragment_ViewBinding assigns them directly.
     * They are null before onViewCreated and after onDestroyView.
     */
    @BindView(R.id.profile_name)
    AppCompatTextView userName;
    @BindView(R.id.profile_buttons_card)
    CardView buttonsCard;
    @BindView(R.id.profile_settings_button)
    AppCompatImageView settingsButton;
    @BindView(R.id.profile_logout_button)
    AppCompatImageView logoutButton;
    @BindView(R.id.profile_profile_button)
    AppCompatImageView profileButton;
    @BindView(R.id.profile_history_button)
    LinearLayout historyButton;
    @BindView(R.id.profile_results_button)
    LinearLayout resultsButton;
    @BindView(R.id.profile_list_button)
    LinearLayout listsButton;
    @BindView(R.id.profile_referral_button)
    LinearLayout referralButton;
    @BindView(R.id.profile_recipes_button)
    LinearLayout recipesButton;
    @BindView(R.id.profile_info_button)
    LinearLayout infoButton;

    /**
     * Handle returned by ButterKnife.bind. Unbinding it nulls the view fields and removes the
     * click listeners.
     */
    private Unbinder binder;
    /**
     * Set only once logout starts, and stays null if the user never confirms logout.
     */
    private ProgressDialog pd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.profile_layout, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Binding happens here rather than in onCreateView, which only inflates the layout and
        // returns it.
        binder = ButterKnife.bind(this, root);

        buttonsCard.setPreventCornerOverlap(false);

        // Any exception while reading the active user's name is printed and swallowed, and the
        // text view keeps its layout default.
        try {
            userName.setText(ActiveUserSingleton.getInstance().getUserFIO());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
        }

        // The progress dialog is dismissed here so it does not stay on screen after the profile
        // view is gone.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @OnClick({R.id.profile_logout_button, R.id.profile_settings_button, R.id.profile_profile_button,
            R.id.profile_history_button, R.id.profile_results_button, R.id.profile_list_button,
            R.id.profile_referral_button, R.id.profile_recipes_button, R.id.profile_info_button})
    public void onClick(View view) {
        // Each of the nine ids listed in @OnClick has its own case. The info button opens
        // DoctorScheduleLpuGroupFragment.
        switch (view.getId()) {
            case R.id.profile_settings_button:
                replaceFragment(new SettingsFragment());
                break;
            case R.id.profile_logout_button:
                createLogoutDialog().show();
                break;
            case R.id.profile_profile_button:
                // Shown as a dialog through the activity's fragment manager with a fixed tag,
                // instead of replacing the content area.
                new ChangeUserDialogFragment().show(getActivity().getSupportFragmentManager(), "ru.obvevex.registrature.change_user");
                break;
            case R.id.profile_history_button:
                replaceFragment(new RecentVisitFragment());
                break;
            case R.id.profile_results_button:
                replaceFragment(new AnalysisResultFragment());
                break;
            case R.id.profile_list_button:
                replaceFragment(new SickNoteFragment());
                break;
            case R.id.profile_referral_button:
                replaceFragment(new DirectionsInfoFragment());
                break;
            case R.id.profile_recipes_button:
                replaceFragment(new RecipesFragment());
                break;
            case R.id.profile_info_button:
                replaceFragment(new DoctorScheduleLpuGroupFragment());
                break;
        }
    }

    /**
     * Swaps the given fragment into R.id.content_frame and records the transaction on the back
     * stack under the fragment's class name, so Back returns to this profile screen.
     */
    private void replaceFragment(Fragment f) {
        getActivity().getSupportFragmentManager().beginTransaction().
                addToBackStack(f.getClass().getName()).
                replace(R.id.content_frame, f, "complaints_list").commit();
    }


    private AlertDialog createLogoutDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setMessage(R.string.dialog_logout_message);
        // Only the positive button proceeds to logout. The negative one just dismisses the dialog
        // and leaves settings untouched.
        ab.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        ab.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return ab.create();
    }

    private void logout() {
        // In this class the progress dialog is dismissed only by onDestroyView.
        pd = ProgressDialog.show(getActivity(), "Подождите", getString(R.string.base_activity_logout_pd));

        // The device id is read before clearSettings runs, so the request carries the value that
        // was stored before the wipe.
        String deviceId = AppSettings.getDeviceId();
        AppSettings.clearSettings();
        PrefUtils.clearPreferences(getActivity());

        LogoutRequestBody requestBody = new LogoutRequestBody();
        requestBody.setDeviceID(deviceId);

        ActionLogout action = new ActionLogout(requestBody);
        // The request is sent after local data has already been cleared, and its result is not
        // handled in this class.
        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }
}
