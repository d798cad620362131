package com.dalleria.menu.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.d.b.aq;
import com.d.b.bi;

/**
 * Puts the chat user's avatar on the first item of the toolbar menu.
 */
class ChatAvatarTarget implements bi {
    final ChatFragment fragment;

    ChatAvatarTarget(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Bitmap bitmap, aq loadedFrom) {
        final BitmapDrawable drawable = new BitmapDrawable(fragment.getResources(), bitmap);
        // Needs the chat_details menu, inflated in initViews, to have at least one item.
        fragment.toolbar.getMenu().getItem(0).setIcon(drawable);
    }

    @Override
    public void a(Drawable errorDrawable) {

    }

    @Override
    public void b(Drawable placeHolderDrawable) {

    }
}
