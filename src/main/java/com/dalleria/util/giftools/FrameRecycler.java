/*
 * Main-thread task that recycles a stopped GifImageView's frame bitmap and clears its decoder,
 * thread and stop flag so a new animation can start.
 */
package com.dalleria.util.giftools;

class FrameRecycler implements Runnable
{

    final GifImageView view;

    FrameRecycler(final GifImageView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if ((view.currentFrame != null) && (!view.currentFrame.isRecycled()))
            view.currentFrame.recycle();
        view.currentFrame = null;
        view.decoder = null;
        view.animThread = null;
        view.stopped = false;
    }
}
