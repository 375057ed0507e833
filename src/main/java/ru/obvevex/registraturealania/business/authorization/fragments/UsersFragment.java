/*
 * Shows the people a signed-in account can act for and, on a tap, makes that person the active
 * user and opens BaseActivity. The list comes from a UserInfo, passed in the arguments or
 * delivered with a LoginSuccessEvent. initListView turns its relatives, plus one entry for the
 * account holder, into mRelatives, and the click listener reads that same list by position.
 * Handlers for login error and user-not-found also hide the spinner, and the not-found case shows
 * a plain string list instead.
 */
package ru.obvevex.registraturealania.business.authorization.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.activities.BaseActivity;
import ru.obvevex.registraturealania.business.adapters.ChooseUserAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Relative;
import ru.obvevex.registraturealania.models.User;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.network.events.login.UserIsNotFoundEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.UsersComparator;
import ru.obvevex.registraturealania.utils.logger.Logger;
import ru.obvevex.registraturealania.utils.notifications.ClinicNotificationManager;

public class UsersFragment extends BaseLoadableFragment {

    /**
     * Argument key under which the caller puts the Parcelable UserInfo read in onCreateView.
     */
    public static final String EXTRA_USER_INFO = "ru.obvevex.registrature.extra_users";
    @BindView(R.id.lv_users)
    ListView mListViewUsers;
    @BindView(R.id.pb)
    ProgressBar pb;

    private ArrayList<User> mUsers = new ArrayList<>();
    /**
     * Backing list for the clickable adapter; rebuilt in place on each initListView call, so
     * adapter positions match its indexes.
     */
    private ArrayList<Relative> mRelatives = new ArrayList<>();
    private String mCode;
    private UserInfo mUserInfo;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users, container, false);
        ButterKnife.bind(this, view);

        // The device id goes to the notification manager only while the settings report that the
        // token has not yet been sent.
        if (!AppSettings.isSentTokenToServer()){
            ClinicNotificationManager.setDeviceId(getActivity());
        }

        // With no UserInfo in the arguments, the list stays empty until a LoginSuccessEvent
        // supplies one.
        mUserInfo = (UserInfo) getArguments().getParcelable(EXTRA_USER_INFO);
        if (mUserInfo != null) {
            initListView(mUserInfo);
        }



        initView();
        return view;
    }

    private void initView() {
        // The listener reads mRelatives when a row is tapped, so it follows whichever list
        // initListView built last.
        mListViewUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // A relative without ids is saved with null ids, still with its full name.
                if (mRelatives.get(position).getIds() == null) {
                    saveUserInfo(null, mRelatives.get(position).getFullName());
                } else {
                    saveUserInfo(mRelatives.get(position).getIds(), mRelatives.get(position).getFullName());
                }

                // Finishing the host activity after starting BaseActivity removes this chooser
                // from the back stack.
                Intent intent = new Intent(getActivity(), BaseActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void saveUserInfo(ArrayList<String> ids, String fullName) {
        ActiveUserSingleton.getInstance().setIds(ids);
        ActiveUserSingleton.getInstance().setUserFIO(fullName);

    }

    private ArrayList<String> createUsersList(ArrayList<User> users) {
        ArrayList<String> userNames = new ArrayList<>();
        for (User user : users) {
            userNames.add(user.toString());
        }
        return userNames;
    }

    @Override
    protected void showProgressBar() {
        // isShown is false when the bar or any ancestor is hidden, so only then is the bar set
        // visible.
        if (!pb.isShown()) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when it hides.
        pb.setVisibility(View.INVISIBLE);
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        dismissProgressBar();
        initListView(event.getUserInfo());
    }

    private void initListView(final UserInfo userInfo) {
        // Clearing first makes repeated events replace rows rather than append them: two relatives
        // then one relative gives three rows, then two, not five.
        mRelatives.clear();
        Logger.d(userInfo.toString());

        if (userInfo.getRelatives() != null) {

            mRelatives.addAll(userInfo.getRelatives());
        }
        if (mRelatives == null) {
            mRelatives = new ArrayList<>();
        }
        // The account holder is added as a Relative before sorting, so its row position comes from
        // UsersComparator.
        mRelatives.add(createUserRelative(userInfo));
        Collections.sort(mRelatives, new UsersComparator());


        ChooseUserAdapter adapter = new ChooseUserAdapter(mRelatives);
        mListViewUsers.setAdapter(adapter);
    }


    private Relative createUserRelative(final UserInfo userInfo) {
        Relative relative = new Relative();
        relative.setName(userInfo.getName());
        relative.setFullName(userInfo.getFullName());
        // Agent ids become the holder's ids, which the click handler stores in
        // ActiveUserSingleton.
        relative.setIds(userInfo.getAgentIds());

        return relative;
    }

    /**
     * Returns full names in list order; an empty list gives an empty result.
     */
    public ArrayList<String> getUsersFullNames(ArrayList<Relative> relatives) {
        ArrayList<String> fullNames =  new ArrayList<>();
        for (int i = 0; i < relatives.size(); i++) {
            fullNames.add(relatives.get(i).getFullName());
        }
        return fullNames;
    }


    /**
     * Only hides the spinner; the list keeps whatever it last showed.
     */
    public void onEventMainThread(LoginErrorEvent event) {
        dismissProgressBar();
    }

    public void onEventMainThread(UserIsNotFoundEvent event) {
        dismissProgressBar();
        // Replaces the clickable adapter with the toString of each entry in mUsers, laid out with
        // item_actv_users.
        ArrayAdapter<String> usersListAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_actv_users, createUsersList(mUsers));
        mListViewUsers.setAdapter(usersListAdapter);
    }
}
