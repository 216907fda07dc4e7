// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2:exoplayer).
// It decodes and renders nothing. It keeps the player's state and a playback clock: prepare()
// buffers and then turns ready on the main looper, the position advances with the clock while
// ready and asked to play, and listeners hear when playing starts or stops. A media item without
// a URI fails with an error.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public static final class Builder {

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    /** Position at clockStart; while playing, the position runs on from there. */
    private long basePosition;
    private long clockStart;

    private SimpleExoPlayer() {
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike ExoPlayer, which buffers a new item again, this keeps the current state, so a later
     * prepare() does nothing unless the player is idle.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        basePosition = 0;
        clockStart = SystemClock.elapsedRealtime();
    }

    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        if (mediaItem == null || TextUtils.isEmpty(mediaItem.uri)) {
            PlaybackException error = new PlaybackException("Source error: no media URI", null,
                    PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            return;
        }
        changeState(STATE_BUFFERING, playWhenReady);
        handler.post(() -> {
            if (!released && playbackState == STATE_BUFFERING) {
                changeState(STATE_READY, playWhenReady);
            }
        });
    }

    @Override
    public void play() {
        if (!released) {
            changeState(playbackState, true);
        }
    }

    @Override
    public void pause() {
        if (!released) {
            changeState(playbackState, false);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * With no media duration, the position grows without limit while playing. The real player
     * stops at the end of the media and enters STATE_ENDED.
     */
    public long getContentPosition() {
        if (!isPlaying()) {
            return basePosition;
        }
        return basePosition + SystemClock.elapsedRealtime() - clockStart;
    }

    public void release() {
        if (released) {
            return;
        }
        changeState(STATE_IDLE, playWhenReady);
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    private void changeState(int newState, boolean newPlayWhenReady) {
        long position = getContentPosition();
        boolean wasPlaying = isPlaying();
        playbackState = newState;
        playWhenReady = newPlayWhenReady;
        basePosition = position;
        clockStart = SystemClock.elapsedRealtime();
        if (wasPlaying != isPlaying()) {
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }
}
