/*
 * Builds its controls in onFinishInflate and drives a Player given through setPlayer. The play
 * button both toggles the player and follows it: togglePlay updates the icon itself, and a
 * listener on the current player updates it again whenever playback starts or stops. setPlayer
 * moves that listener from the old player to the new one.
 */
package com.melnotro.shop.view.videoPlayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.melnotro.shop.R;

/**
 * Video area of the course page: a black frame for the video, a play/pause button
 * in the middle and the full-screen button (id exo_full) in the bottom right corner. The screen
 * handles exo_full's clicks and tells the view which icon to show through setFullIcon. When the
 * layout file already puts an exo_full inside this view, that one is used.
 */
public class XPGPlayerView extends FrameLayout {
    private Player player;
    /** Keeps the play/pause button in step with the player. */
    private final Player.Listener playingListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updatePlayButton();
        }
    };
    private ImageView playButton;
    private TextView fullButton;

    public XPGPlayerView(Context context) {
        this(context, null);
    }

    public XPGPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onFinishInflate() {
        // Runs after the layout's own children are inflated. The exo_full lookup below can
        // therefore see one declared in XML, and the play button added here is drawn above those
        // children.
        super.onFinishInflate();
        float density = getResources().getDisplayMetrics().density;

        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> togglePlay());
        int playSize = (int) (48 * density);
        addView(playButton, new LayoutParams(playSize, playSize, Gravity.CENTER));

        if (findViewById(R.id.exo_full) == null) {
            fullButton = new TextView(getContext());
            fullButton.setId(R.id.exo_full);
            fullButton.setTextColor(Color.WHITE);
            fullButton.setTextSize(12);
            int padding = (int) (8 * density);
            fullButton.setPadding(padding, padding, padding, padding);
            addView(fullButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        } else if (findViewById(R.id.exo_full) instanceof TextView) {
            fullButton = findViewById(R.id.exo_full);
        }
        setFullIcon(false);
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            // Detaching from the old player stops its events from changing this view's button.
            this.player.removeListener(playingListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playingListener);
        }
        updatePlayButton();
    }

    /**
     * @param isFull true while the video fills the screen: the button then offers to leave full
     *               screen; false offers to enter it.
     */
    public void setFullIcon(boolean isFull) {
        if (fullButton != null) {
            fullButton.setText(isFull ? "退出全屏" : "全屏");
        }
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        // getPlayWhenReady counts buffering as playing, so a tap while buffering pauses rather
        // than calling play again.
        if (player.getPlayWhenReady()) {
            player.pause();
        } else {
            player.play();
        }
        // Updated here as well because onIsPlayingChanged does not fire when play is requested
        // while the player is still buffering.
        updatePlayButton();
    }

    private void updatePlayButton() {
        // With no player, the button shows play.
        boolean playing = player != null && player.getPlayWhenReady();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
