/*
 * Popup dialog that lets the user pick a profile category. The list is filled at once from the
 * categories already held in App.appData. It then starts a SelfSyncRequest whose
 * CategoryListCallback adds more categories when it returns. A tap goes to
 * CategoryItemClickListener, which writes the choice to the user and dismisses the dialog.
 */
package com.dalleria.menu.profile;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.adapters.StringCategoryAdapter;
import com.dalleria.util.login.SelfSyncRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

public class CategoryPickerDialog extends Dialog {
    private NEdgeEffectListView listView;
    /**
     * Package-visible so that CategoryListCallback and CategoryItemClickListener can add to it,
     * read from it and refresh it.
     */
    StringCategoryAdapter adapter;
    private Context context;
    private TextView titleView;

    public CategoryPickerDialog(Context context) {
        super(context, R.style.DialogPopupStyle);
        setContentView(R.layout.dialog_edit_profile_category);

        this.context = context;
        // initViews looks up its views with findViewById, so it must run after setContentView has
        // inflated the layout.
        initViews();
    }

    private void initViews() {
        // Find views
        titleView = (TextView) findViewById(R.id.category_title_tv);
        listView = (NEdgeEffectListView) findViewById(R.id.category_list_lv);

        // Initialize views
        titleView.setText(App.appData.getTranslations().pickCategoryHint);
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});

        // Fetch categories
        adapter = new StringCategoryAdapter(context, App.appData.getCategories());
        listView.setAdapter(adapter);
        new SelfSyncRequest(new CategoryListCallback(this)).execute();

        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
