/*
 * Dialog for switching the active person between the logged-in account and its relatives. On
 * creation it wires a ListView to mRelatives and sends a login request for the saved username. The
 * result comes back over EventBus as LoginSuccessEvent or LoginErrorEvent, and only while the
 * dialog is resumed. A success rebuilds the list from the relatives plus the account itself,
 * sorted. Tapping a different person updates ActiveUserSingleton and notifies the host activity,
 * which must implement Callback.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.adapters.ChangeUserAdapter;
import ru.obvevex.registraturealania.business.adapters.ChangeUserArrayAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Relative;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionLogin;
import ru.obvevex.registraturealania.network.events.login.LoginErrorEvent;
import ru.obvevex.registraturealania.network.events.login.LoginSuccessEvent;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.UsersComparator;

public class ChangeUserDialogFragment extends DialogFragment {

    /**
     * Implemented by the host activity. It is called only when the tapped person's full name
     * differs from the active one.
     */
    public interface Callback {
        void onUserChanged();
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ChangeUserAdapter mChangeUserAdapter;
    /**
     * The success handler refills this list in place. Taps read it by position.
     */
    private ArrayList<Relative> mRelatives = new ArrayList<Relative>();
    private Callback mCallback;
    private ChangeUserArrayAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement Callback fails here with ClassCastException.
        mCallback = (Callback) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_change_user, null);
        // The request goes out before the dialog is built, so rows appear only once the success
        // event arrives.
        initListView(view);
        getUsers();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_fragment_change_user_title)
                .setView(view)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private void initView(View view) {
        mChangeUserAdapter = new ChangeUserAdapter(mRelatives);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout =  (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        setupRecyclerView(mRecyclerView);
        setupSwipeRefreshLayout(mSwipeRefreshLayout);
    }

    private void initListView(View view) {
        ListView lvUsers = (ListView)view.findViewById(R.id.lv_users);
        mAdapter = new ChangeUserArrayAdapter(mRelatives);
        lvUsers.setAdapter(mAdapter);
        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into mRelatives.
                Relative relative = mRelatives.get(position);
                // Tapping the person who is already active changes nothing, but the dialog still
                // closes.
                if (isUserChanged(relative)){
                    ActiveUserSingleton.getInstance().setUserFIO(relative.getFullName());
                    ActiveUserSingleton.getInstance().setIds(relative.getIds());
                    mCallback.onUserChanged();
                }
                getDialog().dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so events posted while the dialog is
        // paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mRecyclerView.setAdapter(mChangeUserAdapter);
    }

    private void setupSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(false);
        }
    }

    private void getUsers() {
        LoginByPasswordRequestBody loginByPasswordRequestBody = new LoginByPasswordRequestBody();
        loginByPasswordRequestBody.setUsername(AppSettings.getUsername());
        // Sets the relatives field to 1 on the request. The relatives in the response are read in
        // the success handler below.
        loginByPasswordRequestBody.setRelatives(1);
        ActionLogin actionLogin = new ActionLogin(loginByPasswordRequestBody);
        ServiceHelper.getInstance().startActionService(getActivity(), actionLogin);
    }

    /**
     * Rebuilds the rows from the response's relatives (none when that list is null) plus one entry
     * for the account itself, then sorts them with UsersComparator. For example, two relatives
     * give three rows.
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent){
        mRelatives.clear();
        if (loginSuccessEvent.getUserInfo().getRelatives() != null){
            mRelatives.addAll(loginSuccessEvent.getUserInfo().getRelatives());
        }
        if (mRelatives == null){
            mRelatives = new ArrayList<>();
        }
        mRelatives.add(createUserRelative(loginSuccessEvent.getUserInfo()));
        Collections.sort(mRelatives, new UsersComparator());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a toast only; the list keeps whatever rows it already had.
     */
    public void onEventMainThread(LoginErrorEvent loginErrorEvent){
        Toast.makeText(getActivity(), R.string.adapter_change_user_error_get_data, Toast.LENGTH_LONG).show();
    }


    /**
     * Wraps the account as a Relative so it sits in the same list as the relatives. Its ids come
     * from the account's agent ids.
     */
    private Relative createUserRelative(UserInfo userInfo){
        Relative relative = new Relative();
        relative.setName(userInfo.getName());
        relative.setFullName(userInfo.getFullName());
        relative.setIds(userInfo.getAgentIds());

        return relative;
    }

    /**
     * Compares full names only, so two people with equal full names count as the same user. The
     * relative's full name must be non-null.
     */
    private boolean isUserChanged(Relative relative){
        String fullName = relative.getFullName();
        String curFullName = ActiveUserSingleton.getInstance().getUserFIO();
        if (fullName.equals(curFullName)){
            return false;
        }
        return true;
    }
}
