package com.khalti.widget;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's close-button listener (kept under the name the code uses): a tap closes what it was
 * made for, the video player (its toolbar's back button) or a dialog such as the event details
 * sheet's btnClose.
 */
public final class a_2 implements View.OnClickListener {
    private final Activity activity;

    private final DialogFragment dialog;

    public a_2(Activity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public a_2(DialogFragment dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            activity.finish();
        }
    }
}
