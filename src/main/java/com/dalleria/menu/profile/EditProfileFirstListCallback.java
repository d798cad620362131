package com.dalleria.menu.profile;

/**
 * Receives the first reasons list. The error and empty callbacks do nothing, so the count keeps
 * its old value.
 */
class EditProfileFirstListCallback implements dk.taltaren.f.h
{
    final EditProfileFragment fragment;

    EditProfileFirstListCallback(EditProfileFragment fragment)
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

    public void setFirstItems(dk.taltaren.d.a_2 items)
    {
        fragment.interestedInReasons = items;
        // The list is stored first and then read back; a null result throws on size().
        fragment.subjectsCount.setText(String.valueOf(fragment.interestedInReasons.size()));
    }

    @Override
    public void a(Object result)
    {
        setFirstItems((dk.taltaren.d.a_2)result);
    }

    @Override
    public void b(int code)
    {
        //Empty
    }
}
