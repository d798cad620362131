/*
 * Supplies the rows of a skills list from one of two lists, chosen once at construction by
 * addMode. In add mode the rows come from the app's stored search results; otherwise they come
 * from the logged-in user's skills. loadItems refills the active list from App.appData, and
 * getCount, getItem, getItemId and getView all branch on the same flag, so counts and positions
 * always refer to the same list. Both lists stay null until loadItems runs while a user exists.
 */
package com.dalleria.menu.profile.skills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Community2;
import com.dalleria.util.model.CommunityList2;

/**
 * Adapter listing the user's skills, or all skills when adding skills.
 */
public class SkillsAdapter extends dk.taltaren.base.NBaseAdapter
{

    private static final String TAG = SkillsAdapter.class.getSimpleName();
    /**
     * Filled only when addMode is false. It is created lazily in loadItems and then reused on
     * later loads.
     */
    private CommunityList2 mySkills;
    /**
     * Filled only when addMode is true, from App.appData.getSearchResults().
     */
    private CommunityList2 allSkills;
    private boolean addMode;

    /**
     * Positions index the list picked by addMode. The cast assumes the lists hold Community2
     * items.
     */
    public Community2 getSkill(int position)
    {
        if (addMode)
        {
            return (Community2) allSkills.get(position);
        } else
        {
            return (Community2) mySkills.get(position);
        }
    }


    public SkillsAdapter(Context context, boolean addMode)
    {
        super(context);
        this.addMode = addMode;
    }

    @Override
    protected void loadItems()
    {
        // Without a user nothing is touched, so both lists keep their earlier contents, or stay
        // null on the first call.
        if (App.appData.hasUser())
        {
            if (mySkills == null)
            {
                mySkills = new CommunityList2();
            }
            if (allSkills == null)
            {
                allSkills = new CommunityList2();
            }
            try
            {
                // Both lists are cleared before refilling, so repeated reloads do not pile up
                // duplicates. The list for the other mode is left empty.
                mySkills.clear();
                allSkills.clear();
                if (addMode)
                {
                    allSkills.addAll(App.appData.getSearchResults());
                } else
                {
                    mySkills.addAll(App.appData.getUser().getSkills());
                }
            } catch (Exception e)
            {
                // Any exception while reading the app data is printed and swallowed, and the list
                // keeps whatever it holds at that point.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount()
    {
        // Needs loadItems() to have run while logged in at least once, since before that the lists are
        // null.
        if (addMode)
        {
            return allSkills.size();
        } else
        {
            return mySkills.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        return getSkill(position);
    }

    @Override
    public long getItemId(int position)
    {
        if (addMode)
        {
            // The id is the skill's own id, not its position in the list.
            return ((Community2) allSkills.get(position)).getId();
        } else
        {
            return ((Community2) mySkills.get(position)).getId();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        super.checkEndReached(position);

        ViewHolder viewHolder;
        // A row is inflated and its views cached in a ViewHolder tag only when no recycled view is
        // passed in. The typeface styling is therefore applied once per inflated row rather than
        // on every bind.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(
                    R.layout.list_item_add_skill, null, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.item_skill_tv);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_skill_selected_iv);
            dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{viewHolder.label});

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Community2 item = getSkill(position);
        viewHolder.label.setText(item.getName());
        // The icon shows the mode: a plus icon when adding skills, and a delete icon for the
        // user's own skills.
        if (addMode)
            viewHolder.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_plus));
        else
            viewHolder.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_delete));

        return convertView;
    }
}
