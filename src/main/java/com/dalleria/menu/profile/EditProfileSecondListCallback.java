/*
 * Receives the looking-to-meet reasons list for EditProfileFragment; on success it stores the list
 * in the fragment and shows its size in matchesCount.
 */
package com.dalleria.menu.profile;

class EditProfileSecondListCallback implements dk.taltaren.tasks.ResultListener
{
    final EditProfileFragment fragment;

    EditProfileSecondListCallback(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * finish, noConnection and error do nothing, so a failed load keeps the previous list and
     * count.
     */
    @Override
    public void finish()
    {
        //Empty
    }

    @Override
    public void noConnection(int code)
    {
        //Empty
    }

    public void setSecondItems(dk.taltaren.lists.ExpiringArrayList items)
    {
        fragment.lookingToMeetReasons = items;
        fragment.matchesCount.setText(String.valueOf(fragment.lookingToMeetReasons.size()));
    }

    @Override
    public void success(Object result)
    {
        setSecondItems((dk.taltaren.lists.ExpiringArrayList)result);
    }

    @Override
    public void error(int code)
    {
        //Empty
    }
}
