package dynamic.school.ui

import android.widget.Toast
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

/** Starts the chosen video once the player is ready; tells the user when no player could be had. */
class YoutubePlayerInitListener(
    private val videoId: String?,
    private val activity: YoutubePlayerActivity
) : YouTubePlayer.OnInitializedListener {

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player carries on with its video; a missing id leaves the player empty.
        if (!wasRestored && !videoId.isNullOrEmpty()) {
            player.loadVideo(videoId)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        Toast.makeText(activity, "Could not start the video player ($result)", Toast.LENGTH_LONG).show()
    }
}
