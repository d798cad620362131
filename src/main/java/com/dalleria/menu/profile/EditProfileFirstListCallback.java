/*
 * Receives the interested-in reasons list for EditProfileFragment; on success it stores the list
 * in the fragment and shows its size in subjectsCount.
 */
package com.dalleria.menu.profile;

class EditProfileFirstListCallback implements dk.taltaren.tasks.ResultListener
{
    final EditProfileFragment fragment;

    EditProfileFirstListCallback(EditProfileFragment fragment)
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

    public void setFirstItems(dk.taltaren.lists.ExpiringArrayList items)
    {
        fragment.interestedInReasons = items;
        fragment.subjectsCount.setText(String.valueOf(fragment.interestedInReasons.size()));
    }

    @Override
    public void success(Object result)
    {
        setFirstItems((dk.taltaren.lists.ExpiringArrayList)result);
    }

    @Override
    public void error(int code)
    {
        //Empty
    }
}
