/*
 * Adapter over the current user's work positions, which loadItems takes from App.appData. getView
 * shows each Experience's title, a year range with an optional company, and a visibility switch.
 * Changes to that switch go through a JobCheckedListener to the JobToggleListener set by the
 * owner.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Experience;

import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.lists.ExpiringArrayList;

public class JobListAdapter extends NBaseAdapter {
    /**
     * Stays null when there is no user or when fetching the positions throws; the error is only
     * printed.
     */
    private ExpiringArrayList items;
    /**
     * Package-private so that JobCheckedListener can read it.
     */
    JobToggleListener toggleListener;

    public Experience getJobAt(int idx){
        return (Experience) items.get(idx);
    }

    @Override
    public int getCount() {
        return 0;
    }

    public JobListAdapter(Context context){
        super(context);
    }

    @Override
    public Object getItem(int position) {
        return getJobAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobViewHolder holder;
        if(convertView == null){
            holder = new JobViewHolder();
            convertView = inflater.inflate(R.layout.list_item_job, null, false);

            holder.title = (TextView) convertView.findViewById(R.id.list_item_job_title_tv);
            holder.time = (TextView) convertView.findViewById(R.id.list_item_job_time_tv);
            holder.switchView = (SwitchCompat) convertView.findViewById(R.id.list_item_job_swch);
            holder.divider = convertView.findViewById(R.id.list_item_job_divider_rl);

            TextViewStyler.getInstance().applyStyle('r', new TextView[]{holder.title});
            TextViewStyler.getInstance().applyStyle('l', new TextView[]{holder.time});

            convertView.setTag(holder);
        }else{
            holder = (JobViewHolder) convertView.getTag();
        }

        // Each bind rewrites every field, because recycled views still hold the previous row's
        // values.
        Experience exp = getJobAt(position);
        holder.title.setText(exp.getTitle());

        // Hide the divider on the first item
        if(position == 0 && holder.divider != null)
            holder.divider.setVisibility(View.GONE);
        else if(holder.divider != null)
            holder.divider.setVisibility(View.VISIBLE);
        // E.g. a start of 2015 on a current job gives "2015 - " plus the present label; a job
        // ended in 2018 at a company named Studio gives 2015 - 2018 · Studio.
        String timeStr = exp.getStartYear();
        if(exp.isCurrent())
            timeStr += " - " + App.appData.getTranslations().presentLabel;
        else
            timeStr += " - " + exp.getEndYear();

        if(exp.getCompanyName() != null)
            timeStr += " · " + exp.getCompanyName();

        holder.time.setText(timeStr);

        // Detaching the listener first keeps setChecked on a recycled switch from firing the old
        // row's listener and toggling a different Experience.
        holder.switchView.setOnCheckedChangeListener(null);
        if(exp.isVisible())
            holder.switchView.setChecked(true);
        else
            holder.switchView.setChecked(false);

        // The new listener is bound to this row's Experience, so later user taps report the right
        // item.
        holder.switchView.setOnCheckedChangeListener(new JobCheckedListener(this, exp));

        return convertView;
    }


    @Override
    protected void loadItems() {
        // Without a user, items is left unchanged.
        if(App.appData.hasUser()) {
            try {
                items = App.appData.getUser().getPositions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setToggleListener(JobToggleListener listener){
        this.toggleListener = listener;
    }

}
