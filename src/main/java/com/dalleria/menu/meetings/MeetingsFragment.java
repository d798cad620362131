/*
 * Hosts the three meeting lists in a pager with one button per tab: scheduled at 0, pending at 1
 * and declined at 2. Tab buttons and page swipes both go through switchToTab, which keeps the
 * pager and the button states in step. On resume it reloads the current user, and a one-shot flag
 * in App.appData can open the declined tab shortly after the views are built.
 */
package com.dalleria.menu.meetings;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.util.widgets.CustomViewPager;

public class MeetingsFragment extends BasePagerFragment {
    CustomViewPager pager;
    private Button scheduledButton;
    private Button pendingButton;
    private Button declinedButton;
    private MeetingsPagerAdapter pagerAdapter;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static MeetingsFragment getInstance() {
        if (instance == null) {
            instance = new MeetingsFragment();
        }
        return instance;
    }

    private static MeetingsFragment instance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_meetings;
    }

    /**
     * CurrentUserCallback stores the result and updates the menu's pending-meetings indicator.
     */
    @Override
    public void onResumeFragment() {
        // Requests current user.
        new com.dalleria.util.login.MeRequest(new CurrentUserCallback(this)).execute();
    }

    @Override
    public void initViews(View view) {
        scheduledButton = (Button) view.findViewById(R.id.meetings_scheduled_btn);
        pendingButton = (Button) view.findViewById(R.id.meetings_pending_btn);
        declinedButton = (Button) view.findViewById(R.id.meetings_declined_btn);

        // Set texts.
        scheduledButton.setText(App.appData.getTranslations().scheduledLabel);
        pendingButton.setText(App.appData.getTranslations().pendingLabel);
        declinedButton.setText(App.appData.getTranslations().declinedLabel);

        pager = (CustomViewPager) view.findViewById(R.id.meetings_pager_vp);
        setupPager(0);

        // Check if we're supposed to start with the declined meetings tab.
        if (App.appData.isMeetingDeclined()) {
            // The tab switch is posted 300 ms later rather than done now, and the flag is cleared
            // at once so the declined tab opens only one time. By the time the switch runs, the
            // page listener below is registered, so the buttons update too.
            new Handler().postDelayed(new SelectDeclinedTabRunnable(this), 300L);
            App.appData.setMeetingDeclined(false);
        }

        pager.setOnPageChangeListener(new MeetingsPageChangeListener(this));

        scheduledButton.setOnClickListener(new ScheduledTabClickListener(this));
        pendingButton.setOnClickListener(new PendingTabClickListener(this));
        declinedButton.setOnClickListener(new DeclinedTabClickListener(this));

        // Apply font to labels and text fields.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] {
            scheduledButton,
            pendingButton,
            declinedButton,
        });
    }

    /**
     * An offscreen limit of 2 keeps all three lists in memory and resumed, which is why each list
     * fragment checks its visibility before loading.
     */
    private void setupPager(int index) {
        pagerAdapter = new MeetingsPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(index);
    }

    @Override
    public void refreshPage() {
        // Has no meaning.
    }

    /**
     * Moves the pager, disables the current tab's button and enables the others. An index outside
     * 0 to 2 moves the pager but leaves the buttons as they were.
     */
    private void selectTab(int i) {
        pager.setCurrentItem(i);
        switch (i) {
            case 0:
                scheduledButton.setEnabled(false);
                pendingButton.setEnabled(true);
                declinedButton.setEnabled(true);
                break;
            case 1:
                scheduledButton.setEnabled(true);
                pendingButton.setEnabled(false);
                declinedButton.setEnabled(true);
                break;
            case 2:
                scheduledButton.setEnabled(true);
                pendingButton.setEnabled(true);
                declinedButton.setEnabled(false);
                break;
        }
    }

    // Lets the tab buttons and the page listener switch tabs.
    static void switchToTab(MeetingsFragment fragment, int i) {
        fragment.selectTab(i);
    }
}
