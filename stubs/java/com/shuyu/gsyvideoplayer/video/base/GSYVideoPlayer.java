// Stand-in for GSYVideoPlayer's base player view: tracks the players alive so they can all be released.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class GSYVideoPlayer extends FrameLayout {

    private static final List<WeakReference<GSYVideoPlayer>> PLAYERS = new ArrayList<>();

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    /** Stops and releases every player's video. */
    public static void releaseAllVideos() {
        List<GSYVideoPlayer> live = new ArrayList<>();
        synchronized (PLAYERS) {
            for (WeakReference<GSYVideoPlayer> r : PLAYERS) {
                if (r.get() != null) {
                    live.add(r.get());
                }
            }
            PLAYERS.clear();
        }
        for (GSYVideoPlayer p : live) {
            p.release();
        }
    }

    protected abstract void release();
}
