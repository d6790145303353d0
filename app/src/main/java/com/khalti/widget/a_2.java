package com.khalti.widget;

import android.view.View;

import dynamic.school.ui.YoutubePlayerActivity;

/** The video player's toolbar navigation (back) button: closes the player. */
public final class a_2 implements View.OnClickListener {
    private final YoutubePlayerActivity activity;

    public a_2(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
