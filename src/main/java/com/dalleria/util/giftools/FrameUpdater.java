/*
 * Main-thread task that shows the view's latest decoded frame, skipping a missing or recycled
 * bitmap.
 */
package com.dalleria.util.giftools;

class FrameUpdater implements Runnable
{

    final GifImageView view;

    FrameUpdater(final GifImageView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if ((view.currentFrame != null) && (!view.currentFrame.isRecycled()))
            view.setImageBitmap(view.currentFrame);
    }
}
