/*
 * Records each skill toggle in the fragment's pendingValues map by job id. A repeat toggle
 * overwrites the earlier value, and nothing is stored while the map is null.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.adapters.JobToggleListener;
import com.dalleria.util.model.Experience;

class SkillToggleListener implements JobToggleListener
{
    final EditProfileFragment fragment;

    SkillToggleListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onToggled(boolean toggle, Experience job)
    {
        if(fragment.pendingValues != null)
            fragment.pendingValues.put(job.getId(), toggle);
    }
}
