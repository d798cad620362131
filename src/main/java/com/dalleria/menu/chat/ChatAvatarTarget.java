/*
 * Receives the chat partner's avatar as a Picasso Target and sets it, wrapped as a drawable, as
 * the icon of the toolbar's first menu item.
 */
package com.dalleria.menu.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ChatAvatarTarget implements Target {
    final ChatFragment fragment;

    ChatAvatarTarget(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        final BitmapDrawable drawable = new BitmapDrawable(fragment.getResources(), bitmap);
        // Index 0 is the first item of the menu inflated in ChatFragment.initViews. The failure
        // and placeholder callbacks are empty, so on failure the icon stays as it was.
        fragment.toolbar.getMenu().getItem(0).setIcon(drawable);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
