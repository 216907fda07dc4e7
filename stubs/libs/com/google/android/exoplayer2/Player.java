// Stand-in for ExoPlayer's Player interface (com.google.android.exoplayer2:exoplayer).
package com.google.android.exoplayer2;

/**
 * Five methods; ExoPlayer's Player has many more.
 */
public interface Player {

    interface Listener {

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void play();

    void pause();

    boolean getPlayWhenReady();
}
