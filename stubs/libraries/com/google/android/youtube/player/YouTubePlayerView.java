// A stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), which is not served; it plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view a video plays in. The stand-in's player plays nothing: it shows the id of the video it
 * was asked to load.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView screen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (200 * context.getResources().getDisplayMetrics().density));
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hands the listener a player, or a failure when this view is not inside a YouTubeBaseActivity.
     * An empty developer key is refused, as the real API does.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        if (!(getContext() instanceof YouTubeBaseActivity)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INTERNAL_ERROR);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                screen.setText("Video " + videoId + "\n(not played: YouTube player stand-in)");
            }
        }, false);
    }
}
