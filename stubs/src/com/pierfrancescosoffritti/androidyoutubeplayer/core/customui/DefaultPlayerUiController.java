/*
 * Stand-in for DefaultPlayerUiController of android-youtube-player's custom-ui module, which no
 * registry here serves. It has only what the app calls: the constructor and getRootView(), giving
 * a plain controls view whose one button plays or pauses the player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private boolean playing;

    public DefaultPlayerUiController(View playerView, YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(playerView.getContext());
        Button playPause = new Button(playerView.getContext());
        playPause.setText("Play");
        rootView.addView(playPause, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        playPause.setOnClickListener(v -> {
            if (playing)
                youTubePlayer.pause();
            else
                youTubePlayer.play();
        });
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING
                        || state == PlayerConstants.PlayerState.BUFFERING;
                playPause.setText(playing ? "Pause" : "Play");
            }
        });
    }

    public View getRootView() {
        return rootView;
    }
}
