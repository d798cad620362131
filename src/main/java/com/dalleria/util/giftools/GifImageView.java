/*
 * Plays an animated GIF from a byte array inside an ImageView. setBytes decodes the bytes into a
 * GifDecoder and, when no animation thread exists, starts one that runs run(). That background
 * loop decodes each frame, posts FrameUpdater to the main-thread handler to display it, then
 * sleeps for the frame's delay. When stopped is set, run posts FrameRecycler instead to release
 * the bitmap and reset the state.
 */
package com.dalleria.util.giftools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class GifImageView extends ImageView implements Runnable{

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateFrameTask = new FrameUpdater(this);
    private final Runnable clearFrameTask = new FrameRecycler(this);

    /**
     * These fields are package-visible so that FrameUpdater and FrameRecycler can read and reset
     * them.
     */
    Thread animThread;
    GifDecoder decoder;
    Bitmap currentFrame;

    boolean stopped;

    private boolean running;

    private boolean isReadyToAnimate()
    {
        // Requires no existing thread, so repeated setBytes calls never start a second animation
        // thread.
        return running && (decoder != null) && (animThread == null);
    }

    @Override
    public void run()
    {
        if (stopped)
            handler.post(clearFrameTask);
        else
        {
            final int n = decoder.getFrameCount();
            // Cycles through all n frames again and again for as long as running stays true.
            do
            {
                for (int i = 0; running && (i < n); i++)
                {
                    try
                    {
                        currentFrame = decoder.getNextFrame();
                        if (!running)
                            break;
                        handler.post(updateFrameTask);
                    }
                    catch (final Exception e)
                    {
                        // A frame that fails to decode is logged, and the loop still advances and
                        // sleeps.
                        Log.w("GifDecoderView", e);
                    }

                    if (!running)
                        break;
                    decoder.advance();
                    try
                    {
                        Thread.sleep(decoder.getNextDelay());
                    }
                    catch (final Exception e)
                    {
                    }
                }
            }
            while (running);
        }
    }

    public void setBytes(byte[] bytes)
    {
        decoder = new GifDecoder();
        try {
            decoder.read(bytes);
        }
        catch (OutOfMemoryError e) {
            decoder = null;
            Log.e("GifDecoderView", e.getMessage(), e);
            return;
        }
        running = true;
        if (isReadyToAnimate()) {
            animThread = new Thread(this);
            animThread.start();
        }
    }
}
