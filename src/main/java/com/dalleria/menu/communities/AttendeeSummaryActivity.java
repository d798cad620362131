/*
 * Shows a title and a summary taken from the launching intent's "title" and "summary" extras, with
 * a translated fallback message when the summary is blank. The back arrow is wired to
 * AttendeeSummaryCloseListener.
 */
package com.dalleria.menu.communities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import dk.taltaren.controllers.items.TextViewStyler;

public class AttendeeSummaryActivity extends Activity {
    private TextView summaryView;
    private TextView titleView;
    private LinearLayout backLayout;

    private void setupViews() {
        summaryView = (TextView) findViewById(R.id.attendee_summary_tv);
        backLayout = (LinearLayout) findViewById(R.id.toolbar_back_arrow_ll);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        backLayout.setOnClickListener(new AttendeeSummaryCloseListener(this));
        // The intent must carry extras; getExtras returns null otherwise, and the reads below
        // would throw.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        if (title != null) {
            titleView.setText(title);
        }
        String summaryText = extras.getString("summary");
        // Only spaces are stripped before the length check, so "   " falls back to the no-summary
        // message, while a text of only newlines or tabs is shown as it is.
        if (summaryText != null && summaryText.replace(" ", "").length() > 0) {
            summaryView.setText(summaryText);
        } else {
            summaryView.setText(App.appData.getTranslations().noSummaryMessage);
        }

        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{summaryView});
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendee_summary);
        setupViews();
    }
}
