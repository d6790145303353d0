// A stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), which is not served; it plays nothing.
package com.google.android.youtube.player;

/** A player of one video; the stand-in's shows the video id instead of playing it. */
public interface YouTubePlayer {

    /** Loads the video of that id and starts it. */
    void loadVideo(String videoId);

    /** What hands out players (YouTubePlayerView). */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told once whether a player could be had. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
