/*
 * Shows the details of an appointment passed in the arguments and, on the confirm button, books it
 * by sending an ActionAddTicket built from the request body that is also in the arguments. The
 * outcome arrives as EventBus events. Either success event shows a success dialog, schedules a
 * local notification, optionally adds a calendar entry, and records the returned id as the
 * upcoming appointment. Error events re-enable the button and show the server message in a dialog.
 * mVisibleDialogId and mMessage record the open dialog, so onSaveInstanceState can store it and
 * onCreateView can reopen it after recreation.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLoadableFragment;
import ru.obvevex.registraturealania.business.events.TicketAddedEvent;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Appointment;
import ru.obvevex.registraturealania.models.requestbodies.AddTicketRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionAddTicket;
import ru.obvevex.registraturealania.network.events.NetworkErrorEvent;
import ru.obvevex.registraturealania.network.events.addticket.AddTicketIsErrorEvent;
import ru.obvevex.registraturealania.network.events.addticket.AddTicketIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.setdirectiontime.SetDirectionTimeIsErrorEvent;
import ru.obvevex.registraturealania.network.events.setdirectiontime.SetDirectionTimeIsSuccessEvent;
import ru.obvevex.registraturealania.utils.AndroidUtils;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.notifications.ClinicLocalNotificationManager;

public class AppointmentConfirmationFragment extends BaseLoadableFragment{

    public static final String EXTRA_APPOINTMENT = "ru.obvevex.registrature.business.extra_appointment";
    public static final String EXTRA_TICKET_REQUEST_BODY = "extra_request_body";

    /**
     * Ids kept in mVisibleDialogId and saved with the state; 0 means no dialog is open.
     */
    private static final int NOTIFICATION_DIALOG_FRAGMENT = 1;
    private static final int SUCCESS_ADD_TICKET_NOTICE_DIALOG = 2;

    private static final String EXTRA_VISIBLE_DIALOG_ID = "visible_dialog_id";
    private static final String EXTRA_MESSAGE = "message";

    @BindView(R.id.tv_profile) TextView mTvProfile;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_service) TextView mTvService;
    @BindView(R.id.tv_hospital_name) TextView mTvHospital;
    @BindView(R.id.tv_subdivision) TextView mTvSubdivision;
    @BindView(R.id.tv_doctor) TextView mTvDoctor;
    @BindView(R.id.tv_hospital_address) TextView mTvAddress;
    @BindView(R.id.btn_confirm) Button mBtnConfirm;
    @BindView(R.id.tv_room) TextView mTvRoom;
    @BindView(R.id.tv_client) TextView mTvClient;
    @BindView(R.id.ll_doctors) LinearLayout mLlDoctor;
    @BindView(R.id.ll_medical_profile) LinearLayout mLlMedicalProfile;

    private Appointment mAppointment;
    /**
     * Each dialog builder sets this when it creates a dialog, and each dialog's button sets it
     * back to 0, so it follows the dialog last shown.
     */
    private int mVisibleDialogId = 0;
    private String mMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_confirmation, container, false);
        ButterKnife.bind(this, view);

        // Runs only after recreation; on a first start there is no saved state and no dialog to
        // restore.
        if (savedInstanceState != null) {
            recreateDialog(savedInstanceState);
        }

        // Both EXTRA_APPOINTMENT and EXTRA_TICKET_REQUEST_BODY must be in the arguments; without
        // the appointment, initView fails on the null object.
        mAppointment = getArguments().getParcelable(EXTRA_APPOINTMENT);
        initView(mAppointment);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAppointment();
            }
        });

        return view;
    }

    private void recreateDialog(Bundle savedInstanceState) {
        // getInt gives 0 when the key is missing, and 0 matches no case, so nothing is reopened.
        int dialogId = savedInstanceState.getInt(EXTRA_VISIBLE_DIALOG_ID);
        switch (dialogId) {
            case NOTIFICATION_DIALOG_FRAGMENT: {
                mMessage = savedInstanceState.getString(EXTRA_MESSAGE);
                createNotificationDialogFragment(mMessage).show();
                break;
            }
            // Needs no saved message, because this dialog's text comes from a fixed string
            // resource.
            case SUCCESS_ADD_TICKET_NOTICE_DIALOG: {
                createSuccessAddTicketNoticeDialog().show();
            }
        }
    }

    public void confirmAppointment() {

        // The button stays off until the request fails, so a second tap sends no second ticket.
        mBtnConfirm.setEnabled(false);
        // Read on each tap rather than cached, so a retry after an error sends the same body
        // again.
        AddTicketRequestBody requestBody = getArguments().getParcelable(EXTRA_TICKET_REQUEST_BODY);

        ActionAddTicket action = new ActionAddTicket(requestBody, mAppointment);

        ServiceHelper.getInstance().startActionService(getActivity(), action);
    }


    private void initView(Appointment appointment) {

        // A null medical profile hides the whole profile row, not just its text.
        if (appointment.getMedicalProfile() == null) {
            mLlMedicalProfile.setVisibility(View.GONE);
        } else {
            mTvProfile.setText(appointment.getMedicalProfile());
        }

        mTvTitle.setText(appointment.getTitle());
        mTvService.setText(appointment.getService());
        mTvHospital.setText(appointment.getHospital());
        // The doctor row is hidden for both null and an empty string, so no blank doctor line
        // appears.
        if (appointment.getDoctor()==null || appointment.getDoctor().isEmpty()) {
            mLlDoctor.setVisibility(View.GONE);
        } else {
            mTvDoctor.setText(appointment.getDoctor());
        }
        mTvSubdivision.setText(appointment.getAgency());
        mTvAddress.setText(appointment.getAddress());
        mTvRoom.setText(appointment.getRoom());
        mTvClient.setText(ActiveUserSingleton.getInstance().getUserFIO());
    }

    public void onEventMainThread(AddTicketIsSuccessEvent event) {
        hideProgressBar();

        // The "calendar" preference defaults to true, so a calendar entry is made unless the user
        // has turned it off.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        createSuccessAddTicketNoticeDialog().show();
        Appointment appointment = event.getAppointment();
        // The slot id from the response becomes the appointment id before the notification is
        // scheduled, so the notification carries the booked id.
        appointment.setId(event.getResponse().getSlotId());
        ClinicLocalNotificationManager.createNotification(appointment);
        if (preferences.getBoolean("calendar", true)) {
            AndroidUtils.createEventInCalendarWithoutConfirmation(getActivity(), event.getAppointment());
        }
        // Records the slot id from this booking as the upcoming appointment.
        AppSettings.setUpcomingAppointment(event.getResponse().getSlotId());
    }

    public void onEventMainThread(AddTicketIsErrorEvent event) {
        hideProgressBar();
        // Re-enabling the button here lets the user try again after a failed booking.
        mBtnConfirm.setEnabled(true);
        mMessage = event.getMessage();
        createNotificationDialogFragment(event.getMessage()).show();
    }

    /**
     * Handled like an add-ticket error: the same message dialog is shown, so the user cannot tell
     * the two requests apart.
     */
    public void onEventMainThread(SetDirectionTimeIsErrorEvent event) {
        hideProgressBar();
        mBtnConfirm.setEnabled(true);
        mMessage = event.getMessage();
        createNotificationDialogFragment(event.getMessage()).show();
    }

    /**
     * Creating the dialog already marks it as visible, before show() is called, so a state save
     * right after creation still records it.
     */
    private AlertDialog createNotificationDialogFragment(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Clearing the id before dismissing keeps a later state save from reopening a
                // dialog the user has closed.
                mVisibleDialogId = 0;
                dialog.dismiss();
            }
        });
        mVisibleDialogId = NOTIFICATION_DIALOG_FRAGMENT;
        return builder.create();
    }

    /**
     * The ticket info id from this event takes the place of the slot id. Here the calendar entry
     * is made before the id is set, whereas the add-ticket path sets the id first.
     */
    public void onEventMainThread(SetDirectionTimeIsSuccessEvent event) {

        hideProgressBar();

        createSuccessAddTicketNoticeDialog().show();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        if (preferences.getBoolean("calendar", true)) {
            AndroidUtils.createEventInCalendarWithoutConfirmation(getActivity(), event.getAppointment());
        }
        Appointment appointment = event.getAppointment();
        appointment.setId(event.getTicketInfoId());
        ClinicLocalNotificationManager.createNotification(appointment);
        AppSettings.setUpcomingAppointment(event.getTicketInfoId());
    }

    /**
     * Any network failure re-enables confirming and shows a general toast instead of a dialog, so
     * it is not restored after recreation.
     */
    public void onEventMainThread(NetworkErrorEvent networkErrorEvent) {
        hideProgressBar();
        mBtnConfirm.setEnabled(true);
        Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
    }

    public AlertDialog createSuccessAddTicketNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.fragment_appointment_confirmation_success_add_ticket_mes);
        // Tapping OK posts TicketAddedEvent, which tells other screens that the booking is
        // finished.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mVisibleDialogId = 0;
                EventBus.getDefault().post(new TicketAddedEvent());
            }
        });
        mVisibleDialogId = SUCCESS_ADD_TICKET_NOTICE_DIALOG;
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The message is saved even when no dialog is open; recreateDialog reads it only for the
        // notification dialog.
        outState.putInt(EXTRA_VISIBLE_DIALOG_ID, mVisibleDialogId);
        outState.putString(EXTRA_MESSAGE, mMessage);
    }

}
