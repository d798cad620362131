/*
 * Restyles a platform SearchView by reaching its internal text field through the
 * android:id/search_src_text resource name. styleSearchText sets the text, hint and background
 * styling and the search IME action. setSearchHint builds a hint with an icon in front through
 * reflection on SearchView$SearchAutoComplete and logs any failure.
 */
package com.dalleria.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SearchView;

import com.dalleria.app.R;

import dk.taltaren.utils.Logger;

public class SearchViewStyler {

    /**
     * Resolves the text field's id by name at runtime through getIdentifier.
     */
    private static EditText findSearchText(SearchView searchView){
        return ((EditText) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null)));
    }

    public static void styleSearchText(SearchView searchView, int color, Context ctx){
        searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);

        EditText search = (EditText) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        search.setTextColor(Color.WHITE);
        search.setHintTextColor(0x88FFFFFF); // Semi-transparent white
        ((View)search.getParent()).setBackgroundResource(R.color.transparent);
        search.setBackgroundColor(0x00FFFFFF);
        search.setBackgroundResource(R.drawable.apptheme_textfield_activated_holo_light);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public static void setSearchHint(SearchView searchView, String hintText, Drawable icon){
        try {
            EditText searchTextView = findSearchText(searchView);
            Class<?> searchAutoCompleteClass = Class.forName("android.widget.SearchView$SearchAutoComplete");

            // The three spaces reserve room: index 1 becomes the icon, which leaves a space on
            // each side of it before the hint text.
            SpannableStringBuilder ssb = new SpannableStringBuilder("   ");

            ssb.append(hintText);
            Float rawTextSize = (Float) searchAutoCompleteClass.getMethod("getTextSize").invoke(searchTextView);
            // The icon is drawn 10% larger than the text, e.g. a 40px text size gives a 44px
            // square.
            int textSize = (int) (rawTextSize * 1.1F);
            icon.setBounds(0, 0, textSize, textSize);
            ssb.setSpan(new ImageSpan(icon), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Any failure in the lookup or the reflective calls, such as a missing method, is
            // caught below and logged, and the hint stays unchanged.
            searchAutoCompleteClass.getMethod("setHint", CharSequence.class).invoke(searchTextView, ssb);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
