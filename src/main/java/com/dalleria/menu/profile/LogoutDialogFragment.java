/*
 * Shows a frameless logout confirmation dialog with a translated message and upper-cased confirm
 * and cancel buttons. Confirm calls logoutCallback.onLogout and then dismisses the dialog. Cancel
 * only dismisses it.
 */
package com.dalleria.menu.profile;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;

public class LogoutDialogFragment extends DialogFragment
{
    //region VARIABLES
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    /**
     * Package-private and assigned by the caller; it must be set before confirm is tapped, because
     * the confirm listener calls it directly.
     */
    LogoutCallback logoutCallback;
    //endregion

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.NAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_fragment_logout, container, false);

        confirmButton = (Button) view.findViewById(R.id.dialog_fragment_logout_btn);
        cancelButton = (Button) view.findViewById(R.id.dialog_fragment_logout_cancel_btn);
        titleView = (TextView) view.findViewById(R.id.dialog_fragment_logout_tv);

        titleView.setText(App.appData.getTranslations().logOutConfirmMessage);
        // Labels are upper-cased with the default locale's rules.
        confirmButton.setText(App.appData.getTranslations().logOutButton.toUpperCase());
        confirmButton.setOnClickListener(new LogoutConfirmClickListener(this));
        cancelButton.setText(App.appData.getTranslations().cancelButton.toUpperCase());
        cancelButton.setOnClickListener(new LogoutCancelClickListener(this));

        // Applies the styler's 'r' style to the message and both buttons in one call.
        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{ titleView, confirmButton, cancelButton});

        return view;
    }
    //endregion
}
