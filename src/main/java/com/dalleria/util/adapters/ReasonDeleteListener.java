/*
 * Click handler for a reason row's delete area: it removes the reason at its bound position and
 * refreshes the list.
 */
package com.dalleria.util.adapters;

import android.view.View;

class ReasonDeleteListener implements View.OnClickListener {
    final int position;
    final ReasonsAdapter adapter;

    ReasonDeleteListener(ReasonsAdapter a, int pos){
        adapter = a;
        position = pos;
    }
    @Override
    public void onClick(View view) {
        String s = adapter.getReasonAt(position);
        adapter.reasons.remove(s);
        // The refresh rebinds the rows, giving each one a new listener with its updated position.
        adapter.notifyDataSetChanged();
    }
}
