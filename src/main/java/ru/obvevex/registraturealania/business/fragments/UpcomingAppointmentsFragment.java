/*
 * Shows the active user's upcoming tickets in a searchable list and lets the user cancel them or
 * open their barcode. Loading goes through the calendar permission check, then the service helper.
 * Results arrive at the onEventMainThread handlers, which fill the shared mTicketsInfo list that
 * the adapter also holds. Cancelling runs from an adapter callback to a confirmation dialog, then
 * deleteTicket, then one of the delete events; a warning event opens a second dialog that resends
 * with IGNORE_WARNING. Dialog arguments are kept in fields so onSaveInstanceState can store them
 * and recreateDialog can rebuild the visible dialog.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchFragment;
import ru.obvevex.registraturealania.business.adapters.AppointmentsAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.TicketInfo;
import ru.obvevex.registraturealania.models.requestbodies.DeleteTicketRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionDeleteTicket;
import ru.obvevex.registraturealania.network.actions.ActionGetTicketsInfo;
import ru.obvevex.registraturealania.network.events.NetworkErrorEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketBannedEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketIsErrorEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.deleteticket.DeleteTicketWarningEvent;
import ru.obvevex.registraturealania.network.events.ticketsinfo.GetTicketInfoSuccessEvent;
import ru.obvevex.registraturealania.network.events.ticketsinfo.GetTicketsInfoErrorEvent;
import ru.obvevex.registraturealania.network.events.ticketsinfo.TicketsInfoIsEmpty;
import ru.obvevex.registraturealania.utils.AndroidUtils;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.comparators.TicketInfoComparator;
import ru.obvevex.registraturealania.utils.notifications.ClinicLocalNotificationManager;

public class UpcomingAppointmentsFragment extends BaseLocalSearchFragment<TicketInfo>
        implements AppointmentsAdapter.Callback {

    /**
     * Bundle keys under which onSaveInstanceState stores the pending dialog's data and
     * recreateDialog reads it back.
     */
    public static final String EXTRA_EX_SYSTEM = "ex_system";
    public static final String EXTRA_SLOT_ID = "slot_id";
    public static final String EXTRA_INFORM_BEFORE_CANCEL = "inform_before_cancel";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TICKET_DATE = "ticket_date";
    public static final String EXTRA_TICKET_TITLE = "ticket_title";
    public static final String EXTRA_VISIBLE_DIALOG_ID = "visible_dialog_id";

    /**
     * Values held in mVisibleDialogId; 0 means no dialog is showing, and recreateDialog then does
     * nothing.
     */
    public static final int DIALOG_DELETE_TICKET = 1;
    public static final int DIALOG_NOTIFICATION = 2;
    public static final int DIALOG_DELETE_TICKET_WARNING = 3;

    /**
     * Flag sent with the delete request: IGNORE_WARNING when the ticket needs no prior warning or
     * the user has already accepted one, NOT_IGNORE_WARNING otherwise.
     */
    public static final int IGNORE_WARNING = 1;
    public static final int NOT_IGNORE_WARNING = 0;


    @SuppressWarnings("unused")
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindString(R.string.menu_search_hint_appointments)
    String mSearchQueryHint;

    private Callback mCallback;

    private AppointmentsAdapter mAdapter;
    /**
     * Each create...Dialog method sets this as it builds its dialog, and every button resets it to
     * 0, so it names the dialog to rebuild after recreation.
     */
    private int mVisibleDialogId = 0;
    private ArrayList<TicketInfo> mTicketsInfo = new ArrayList<>();
    /**
     * Arguments of the dialog in progress plus the last shown message, saved together with
     * mVisibleDialogId so a rebuilt dialog gets the same data.
     */
    private String mSlotId;
    private String mExSystem;
    private String mMessage;
    private Date mTicketDate;
    private String mTicketTitle;
    private boolean isInformBeforeCancel;

    /**
     * Matched in onRequestPermissionsResult to recognise the calendar permission answer.
     */
    private static final int REQUEST_CODE_CALENDAR_PERMISSION = 4;

    /**
     * Actions left to the host activity: starting a new appointment and showing a ticket's
     * barcode.
     */
    public interface Callback {
        void onAddAppointmentButtonPressed();
        void onShowBarcodeButtonPressed(String slotId, String exSystem);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        mCallback = (Callback) context;
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter(){
        return mAdapter;
    }

    @Override
    protected ArrayList getDataList() {
        return mTicketsInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes, while the view and any
        // dialogs are still recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_upcoming_appointments, container, false);
        ButterKnife.bind(this, root);

        initTitle();
        // The adapter is built over mTicketsInfo itself, so the event handlers only clear or
        // refill that list and call notifyDataSetChanged.
        mAdapter = new AppointmentsAdapter(mTicketsInfo, this);
        getRecyclerView().setAdapter(mAdapter);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onAddAppointmentButtonPressed();
            }
        });

        // Dialogs do not survive recreation, so the one that was visible is rebuilt from the saved
        // arguments.
        if (savedInstanceState != null) {
            recreateDialog(savedInstanceState);
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts every time the view is created, passing through the permission check
        // first.
        tryToLoadData();
    }

    @Override
    public void onRefresh() {

    }

    private void initTitle(){
        // Requires the host to be an AppCompatActivity; the title is set only when it has a
        // support action bar.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.drawer_item_appointments);
        }
    }

    private void recreateDialog(Bundle savedInstanceState){
        // getInt returns 0 when the key is absent, which falls into the no-dialog case.
        int visibleDialog = savedInstanceState.getInt(EXTRA_VISIBLE_DIALOG_ID);
        switch (visibleDialog){
            case 0:
                break;
            case DIALOG_DELETE_TICKET:
                createDialogDeleteTicket(savedInstanceState.getString(EXTRA_SLOT_ID),
                        savedInstanceState.getString(EXTRA_EX_SYSTEM),
                        savedInstanceState.getBoolean(EXTRA_INFORM_BEFORE_CANCEL),
                        (Date)savedInstanceState.getSerializable(EXTRA_TICKET_DATE),
                        savedInstanceState.getString(EXTRA_TICKET_TITLE)).show();
                break;
            case DIALOG_NOTIFICATION:
                // EXTRA_MESSAGE holds either the success text or the server's banned message,
                // whichever was last shown.
                createNotificationDialog(savedInstanceState.getString(EXTRA_MESSAGE)).show();
                break;
            case DIALOG_DELETE_TICKET_WARNING:
                createDialogDeleteTicketWarning(savedInstanceState.getString(EXTRA_MESSAGE),
                        savedInstanceState.getString(EXTRA_SLOT_ID),
                        savedInstanceState.getString(EXTRA_EX_SYSTEM),
                        (Date)savedInstanceState.getSerializable(EXTRA_TICKET_DATE),
                        savedInstanceState.getString(EXTRA_TICKET_TITLE)
                ).show();
                break;
        }
    }

    @Override
    public void onCancelClicked(String slotId, String exSystem, boolean isInformBeforeCancel, Date ticketDate, String ticketTitle) {
        // Stored before showing so that a recreation while the dialog is open can rebuild it with
        // the same ticket.
        mSlotId = slotId;
        mExSystem = exSystem;
        mTicketDate = ticketDate;
        mTicketTitle = ticketTitle;
        this.isInformBeforeCancel = isInformBeforeCancel;
        createDialogDeleteTicket(slotId, exSystem, isInformBeforeCancel, ticketDate, ticketTitle).show();
    }

    @Override
    public void onBarcodeClicked(String slotId, String exSystem) {
        mSlotId = slotId;
        mExSystem = exSystem;
        mCallback.onShowBarcodeButtonPressed(slotId, exSystem);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GetTicketInfoSuccessEvent event){
        hideProgressBar();
        ArrayList<TicketInfo> ticketsInfo = event.getTicketsInfo();
        mTicketsInfo.clear();
        Collections.sort(ticketsInfo, new TicketInfoComparator());
        mTicketsInfo.addAll(ticketsInfo);
        mAdapter.notifyDataSetChanged();

        // The "calendar" preference defaults to true when it was never set, so calendar sync runs
        // unless the user turned it off.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("calendar", true)) {
            addNewAppointmentsToCalendar(mTicketsInfo);
        }
    }

    @Override
    protected void find() {
        String query = mSearchQuery.toLowerCase();
        for (TicketInfo ticketInfo : mTicketsInfo) {
            // && binds tighter than ||, so each null check guards only its own contains call and a
            // null field just fails to match.
            if (ticketInfo.getLpu() != null && ticketInfo.getLpu().toLowerCase().contains(query)
                    || ticketInfo.getService() != null && ticketInfo.getService().toLowerCase().contains(query)
                    || ticketInfo.getDoctorFIO() != null && ticketInfo.getDoctorFIO().toLowerCase().contains(query)) {
                mSearchedData.add(ticketInfo);
            }
            setSearchDataToAdapter();
        }
    }

    @Override
    protected void loadData() {
        showProgressBar();
        // Requests tickets for every id returned by getAllIds of the active user; the reply comes
        // back as one of the ticket events handled here.
        ActionGetTicketsInfo actionGetTicketsInfo = new ActionGetTicketsInfo(null, null,
                ActiveUserSingleton.getInstance().getAllIds());
        ServiceHelper.getInstance().startActionService(getActivity(), actionGetTicketsInfo);
    }

    @Override
    protected void setMainDataToAdapter() {
        mAdapter.setData(mTicketsInfo);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected void setSearchDataToAdapter() {
        mAdapter.setData(mSearchedData);
        mAdapter.onNewDataAppeared();
    }

    @Override
    protected String getSearchQueryHint() {
        return mSearchQueryHint;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TicketsInfoIsEmpty event){
        hideProgressBar();
        mTicketsInfo.clear();
        getAdapter().showEmptyDataView();
        mAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GetTicketsInfoErrorEvent event){
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.upcomming_appointment_fragment_content_error_get_tickets_info, Toast.LENGTH_LONG).show();
    }

    /**
     * The ticket date and title travel with the action so that the result events can hand them
     * back, for calendar removal or for the warning dialog.
     */
    private void deleteTicket(String slotId, int ignoreWarning, String exSystem,
                              Date ticketDate, String ticketTitle){
        showProgressBar();
        DeleteTicketRequestBody deleteTicketRequestBody =
                new DeleteTicketRequestBody(String.valueOf(slotId), ignoreWarning, exSystem);
        ActionDeleteTicket actionDeleteTicket =
                new ActionDeleteTicket(deleteTicketRequestBody, ticketDate, ticketTitle);
        ServiceHelper.getInstance().startActionService(getActivity(), actionDeleteTicket);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DeleteTicketIsSuccessEvent event){
        hideProgressBar();
        // Saved along with the ticket data so the notification can be rebuilt if the screen is
        // recreated while it shows.
        mMessage = getString(R.string.upcomming_appointments_fragment_delete_ticket_dialog_success_message);
        mTicketDate = event.getTicketTime();
        mTicketTitle = event.getTicketTitle();
        createNotificationDialog(getString(R.string.upcomming_appointments_fragment_delete_ticket_dialog_success_message)).show();
        AndroidUtils.removeEventFromCalendar(getActivity(), event.getTicketTime(), event.getTicketTitle());
        tryToLoadData();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DeleteTicketBannedEvent event){
        hideProgressBar();
        mMessage = event.getMessage();
        createNotificationDialog(event.getMessage()).show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DeleteTicketWarningEvent event){
        hideProgressBar();
        mMessage = event.getMessage();
        mSlotId = event.getSlotId();
        mExSystem = event.getExSystem();
        mTicketDate = event.getTicketTime();
        mTicketTitle = event.getTicketTitle();
        createDialogDeleteTicketWarning(event.getMessage(), event.getSlotId(),
                event.getExSystem(), event.getTicketTime(), event.getTicketTitle()).show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DeleteTicketIsErrorEvent event){
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    @Override
    @SuppressWarnings("unused")
    public void onEventMainThread(NetworkErrorEvent event){
        hideProgressBar();
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Example: informBeforeCancel true sends NOT_IGNORE_WARNING (0), so the request does not skip
     * the warning; false sends IGNORE_WARNING (1) straight away.
     */
    private AlertDialog createDialogDeleteTicket(final String slotId, final String exSystem,
                                                 final boolean informBeforeCancel, final Date ticketTime, final String ticketTitle){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(R.string.upcomming_appointments_fragment_delete_ticket_dialog_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int ignoreWarning = NOT_IGNORE_WARNING;
                if (!informBeforeCancel) {
                    ignoreWarning = IGNORE_WARNING;
                }
                deleteTicket(slotId, ignoreWarning, exSystem, ticketTime, ticketTitle);
                // AlertDialog closes itself after a button click, so only the id needs resetting
                // here.
                mVisibleDialogId = 0;
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mVisibleDialogId = 0;
                dialog.dismiss();
            }
        });
        // Set while building rather than on show; every caller shows the dialog immediately after
        // creating it.
        mVisibleDialogId = DIALOG_DELETE_TICKET;
        return builder.create();
    }

    /**
     * Plain message dialog with a single button, used after a successful or banned cancellation.
     */
    private AlertDialog createNotificationDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.upcomming_appointments_fragment_delete_ticket_dialog_success_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mVisibleDialogId = 0;
                        dialog.dismiss();
                    }
                });
        mVisibleDialogId = DIALOG_NOTIFICATION;
        return builder.create();
    }

    /**
     * Shows the server's warning; confirming repeats the cancellation with the warning ignored,
     * declining only closes the dialog.
     */
    private AlertDialog createDialogDeleteTicketWarning(String message,
                                                        final String slotId,
                                                        final String exSystem,
                                                        final Date ticketTime,
                                                        final String ticketTitle){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mVisibleDialogId = 0;
                deleteTicket(slotId, IGNORE_WARNING, exSystem, ticketTime, ticketTitle);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mVisibleDialogId = 0;
                dialog.dismiss();
            }
        });
        mVisibleDialogId = DIALOG_DELETE_TICKET_WARNING;
        return builder.create();
    }

    /**
     * Adds a calendar event and a local notification only for tickets not seen on the previous
     * load. Example: stored {A, B}, loaded A and C: only C is added, and the stored set becomes
     * {A, C}. B is dropped, so if it ever reappears it is added again. A null stored set means
     * every ticket is added.
     */
    private void addNewAppointmentsToCalendar(final ArrayList<TicketInfo> newTicketsInfo) {
        Set<String> localAppointments = AppSettings.getUpcomingAppointments();
        Set<String> newLocalAppointments = new HashSet<>();

        for (final TicketInfo ticketInfo : newTicketsInfo) {

            // Recorded before the skip check so tickets already known stay in the saved set.
            newLocalAppointments.add(ticketInfo.getId());

            if (localAppointments != null && localAppointments.contains(ticketInfo.getId()))
                continue;

            Appointment appointment = createAppointmentFromTicketInfo(ticketInfo);

            AndroidUtils.createEventInCalendarWithoutConfirmation(getActivity(), appointment);
            ClinicLocalNotificationManager.createNotification(appointment);
        }

        // Overwrites the stored set with exactly the ids of this load.
        AppSettings.setUpcomingAppointments(newLocalAppointments);
    }

    private Appointment createAppointmentFromTicketInfo(final TicketInfo ticketInfo) {
        Appointment appointment = new Appointment();
        appointment.setId(ticketInfo.getId());
        appointment.setAddress(ticketInfo.getAddress());
        appointment.setAgency(ticketInfo.getDivision());
        appointment.setHospital(ticketInfo.getLpu());
        // recDate is wrapped in a Joda DateTime for the Appointment model.
        appointment.setDateTime(new DateTime(ticketInfo.getRecDate()));
        appointment.setDoctor(ticketInfo.getDoctorFIO());
        appointment.setService(ticketInfo.getService());
        return appointment;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(EXTRA_VISIBLE_DIALOG_ID, mVisibleDialogId);
        savedInstanceState.putString(EXTRA_SLOT_ID, mSlotId);
        savedInstanceState.putString(EXTRA_EX_SYSTEM, mExSystem);
        savedInstanceState.putBoolean(EXTRA_INFORM_BEFORE_CANCEL, isInformBeforeCancel);
        savedInstanceState.putString(EXTRA_MESSAGE, mMessage);
        savedInstanceState.putSerializable(EXTRA_TICKET_DATE, mTicketDate);
        savedInstanceState.putString(EXTRA_TICKET_TITLE, mTicketTitle);
    }

    /**
     * Every branch ends in loadData: directly when granted, after the rationale toast, or after
     * the user answers the permission request.
     */
    private void tryToLoadData() {
        if (checkPermission()) {
            loadData();
        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When a rationale is due the permission is not requested again; the user is told why and
        // data loads anyway.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
            Toast.makeText(getActivity(), R.string.write_calendar_permission_toast, Toast.LENGTH_LONG).show();
            loadData();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE_CALENDAR_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALENDAR_PERMISSION:
                // Loads whatever the answer is, so the list appears even if calendar access was
                // refused.
                loadData();
                break;
        }
    }
}
