/*
 * Wires ProfileFragment to its layout. The constructor looks up eleven views by id, stores them in
 * the fragment's fields, and attaches a click listener to nine of them, all of which forward to
 * the fragment's single onClick method. Each clickable view is also kept in a field of this class,
 * so unbind can remove its listener after it has cleared the fragment's fields. Each binding is
 * used once: construct it after inflation, then call unbind once when the view is destroyed.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private ProfileFragment target;

    /**
     * Each view field below holds one clickable view so that its listener can be removed in
     * unbind, when the fragment's own field is already null.
     */
    private View view7f090131;

    private View view7f09012b;

    private View view7f09012d;

    private View view7f090127;

    private View view7f090130;

    private View view7f09012a;

    private View view7f09012f;

    private View view7f09012e;

    private View view7f090128;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so a layout mismatch fails at bind time rather than later.
        target.userName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'userName'", AppCompatTextView.class);
        target.buttonsCard = Utils.findRequiredViewAsType(source, R.id.profile_buttons_card, "field 'buttonsCard'", CardView.class);
        View view;
        // The description string names both the field and the method, so an exception for a
        // missing view says which binding failed.
        view = Utils.findRequiredView(source, R.id.profile_settings_button, "field 'settingsButton' and method 'onClick'");
        target.settingsButton = Utils.castView(view, R.id.profile_settings_button, "field 'settingsButton'", AppCompatImageView.class);
        view7f090131 = view;
        // Every listener here calls the same onClick, and the fragment tells the buttons apart by
        // view id. DebouncingOnClickListener drops taps that arrive in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The logout button feeds the same handler, which shows a confirmation dialog rather than
        // logging out directly.
        view = Utils.findRequiredView(source, R.id.profile_logout_button, "field 'logoutButton' and method 'onClick'");
        target.logoutButton = Utils.castView(view, R.id.profile_logout_button, "field 'logoutButton'", AppCompatImageView.class);
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_profile_button, "field 'profileButton' and method 'onClick'");
        target.profileButton = Utils.castView(view, R.id.profile_profile_button, "field 'profileButton'", AppCompatImageView.class);
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on the clickable views are LinearLayout rows rather than image views, but they
        // bind and dispatch the same way.
        view = Utils.findRequiredView(source, R.id.profile_history_button, "field 'historyButton' and method 'onClick'");
        target.historyButton = Utils.castView(view, R.id.profile_history_button, "field 'historyButton'", LinearLayout.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_results_button, "field 'resultsButton' and method 'onClick'");
        target.resultsButton = Utils.castView(view, R.id.profile_results_button, "field 'resultsButton'", LinearLayout.class);
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_list_button, "field 'listsButton' and method 'onClick'");
        target.listsButton = Utils.castView(view, R.id.profile_list_button, "field 'listsButton'", LinearLayout.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_referral_button, "field 'referralButton' and method 'onClick'");
        target.referralButton = Utils.castView(view, R.id.profile_referral_button, "field 'referralButton'", LinearLayout.class);
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_recipes_button, "field 'recipesButton' and method 'onClick'");
        target.recipesButton = Utils.castView(view, R.id.profile_recipes_button, "field 'recipesButton'", LinearLayout.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The info row is the last clickable view, and its field view7f090128 is the last one
        // released in unbind.
        view = Utils.findRequiredView(source, R.id.profile_info_button, "field 'infoButton' and method 'onClick'");
        target.infoButton = Utils.castView(view, R.id.profile_info_button, "field 'infoButton'", LinearLayout.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later call fails the check above.
        this.target = null;

        // Clearing the fragment's fields drops its references to the destroyed view hierarchy.
        // userName and buttonsCard have no listener, so they need no step further down.
        target.userName = null;
        target.buttonsCard = null;
        target.settingsButton = null;
        target.logoutButton = null;
        target.profileButton = null;
        target.historyButton = null;
        target.resultsButton = null;
        target.listsButton = null;
        target.referralButton = null;
        target.recipesButton = null;
        target.infoButton = null;


        // Removing each listener stops the view from holding the anonymous listener, which in turn
        // holds the fragment.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
