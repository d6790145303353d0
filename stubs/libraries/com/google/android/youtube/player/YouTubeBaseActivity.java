// A stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), which is not served; it plays nothing.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity a YouTubePlayerView must live in. The real one drives the player's lifecycle; the
 * stand-in player has none, so this is a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
