/*
 * Decodes a GIF's pixels with android.graphics.Movie and separately walks the raw bytes to collect
 * one delay per image. read must come first. After it, getNextFrame renders the movie at
 * frameTime, getNextDelay gives the current frame's delay, and advance moves on by that delay,
 * wrapping after the last frame.
 */
package com.dalleria.util.giftools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.util.ArrayList;

/**
 * Frames of a GIF for GifImageView. android.graphics.Movie decodes and draws them; the frame count
 * and delays are read from the GIF's blocks.
 */
class GifDecoder {
    private Movie movie;
    private final ArrayList<Integer> delays = new ArrayList<Integer>();
    private int framePointer;
    /**
     * Start time in ms of the current frame within the movie, which is the sum of the delays
     * before it.
     */
    private int frameTime;

    void read(byte[] bytes) {
        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        readDelays(bytes);
        framePointer = 0;
        frameTime = 0;
    }

    int getFrameCount() {
        return delays.size();
    }

    Bitmap getNextFrame() {
        // Returns null when Movie could not decode the bytes or reports no size; otherwise each
        // call draws into a new bitmap.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0)
            return null;
        Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        movie.setTime(frameTime);
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }

    void advance() {
        if (delays.isEmpty())
            return;
        // With delays 100, 200, 100 the frame times run 0, 100, 300, then back to 0 when the
        // pointer wraps.
        frameTime += delays.get(framePointer);
        framePointer = (framePointer + 1) % delays.size();
        if (framePointer == 0)
            frameTime = 0;
    }

    int getNextDelay() {
        return delays.isEmpty() ? 0 : delays.get(framePointer);
    }

    /**
     * One delay in ms per image block, from the graphic control extension before it. Delays under
     * 20 ms become 100 ms, as browsers show them.
     */
    private void readDelays(byte[] b) {
        delays.clear();
        if (b.length < 13)
            return;
        // Skips the 6-byte header and the 7-byte screen descriptor; when flag 0x80 is set, a
        // global colour table of 3 << (n + 1) bytes follows, e.g. 768 bytes for n = 7.
        int p = 13;
        if ((b[10] & 0x80) != 0)
            p += 3 << ((b[10] & 7) + 1);
        int delay = 0;
        while (p < b.length) {
            int block = b[p++] & 0xff;
            if (block == 0x21 && p < b.length) {
                int label = b[p++] & 0xff;
                if (label == 0xf9 && p + 3 < b.length)
                    delay = ((b[p + 2] & 0xff) | (b[p + 3] & 0xff) << 8) * 10;
                p = skipSubBlocks(b, p);
            } else if (block == 0x2c && p + 9 <= b.length) {
                int flags = b[p + 8] & 0xff;
                p += 9;
                if ((flags & 0x80) != 0)
                    p += 3 << ((flags & 7) + 1);
                p = skipSubBlocks(b, p + 1);
                delays.add(delay < 20 ? 100 : delay);
                delay = 0;
            } else {
                break;
            }
        }
    }

    private static int skipSubBlocks(byte[] b, int p) {
        while (p < b.length && b[p] != 0)
            p += (b[p] & 0xff) + 1;
        return p + 1;
    }
}
