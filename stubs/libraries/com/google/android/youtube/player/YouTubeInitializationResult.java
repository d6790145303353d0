// A stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), which is not served; it plays nothing.
package com.google.android.youtube.player;

/** Why a player could not be initialised. */
public enum YouTubeInitializationResult {
    /** The player view is not inside a YouTubeBaseActivity. */
    INTERNAL_ERROR
}
