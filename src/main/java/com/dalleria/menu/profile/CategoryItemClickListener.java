/*
 * Handles a tap in the category picker list by storing the tapped category on the current user,
 * refreshing the list and closing the dialog.
 */
package com.dalleria.menu.profile;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.App;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPickerDialog dialog;

    CategoryItemClickListener(CategoryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is read against the same adapter the dialog set on its list, so the index
        // and the category always match.
        App.appData.getUser().setProfileCategory(dialog.adapter.getCategory(position));

        dialog.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
