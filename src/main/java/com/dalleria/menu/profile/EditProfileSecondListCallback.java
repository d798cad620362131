package com.dalleria.menu.profile;

/**
 * Receives the second reasons list. The error and empty callbacks do nothing, so the count keeps
 * its old value.
 */
class EditProfileSecondListCallback implements dk.taltaren.f.h
{
    final EditProfileFragment fragment;

    EditProfileSecondListCallback(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a()
    {
        //Empty
    }

    @Override
    public void a(int code)
    {
        //Empty
    }

    public void setSecondItems(dk.taltaren.d.a_2 items)
    {
        fragment.lookingToMeetReasons = items;
        // The list is stored first and then read back; a null result throws on size().
        fragment.matchesCount.setText(String.valueOf(fragment.lookingToMeetReasons.size()));
    }

    @Override
    public void a(Object result)
    {
        setSecondItems((dk.taltaren.d.a_2)result);
    }

    @Override
    public void b(int code)
    {
        //Empty
    }
}
