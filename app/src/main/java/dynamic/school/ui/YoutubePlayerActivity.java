/*
 * Plays a YouTube video whose id and title arrive as intent extras, in a player view under a
 * toolbar whose navigation button is wired to CloseClickListener. The player is initialized with a
 * key and a YoutubePlayerInitListener that holds the video id and this activity.
 */
package dynamic.school.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import dynamic.school.re.zisHetPip2.R;

import java.util.Objects;

public final class YoutubePlayerActivity extends YouTubeBaseActivity {
  public static final int DEFAULT_VALUE = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_youtube_player);
    String videoId = getIntent().getStringExtra("yt_video_id");
    String title = getIntent().getStringExtra("yt_video_title");
    YouTubePlayerView playerView = findViewById(R.id.ytPlayerView);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new CloseClickListener(this));
    boolean empty = false;

    // A null or empty title falls back to a fixed app title.
    if (title == null || title.length() == 0)
      empty = true;

    if (empty) {
      toolbar.setTitle("Bright Path Learning");
    } else {
      toolbar.setTitle(title);
    }

    YoutubePlayerInitListener initListener = new YoutubePlayerInitListener(videoId, this);
    // A layout without the player view fails here rather than inside initialize.
    Objects.requireNonNull(playerView);
    String key = "YOUR_YOUTUBE_API_KEY";
    playerView.initialize(key, initListener);
  }
}
