package dynamic.school.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's close-button listener: a tap closes what it was made for, the video player (its
 * toolbar's back button) or a dialog such as the event details sheet's btnClose.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    private final DialogFragment dialog;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public CloseClickListener(DialogFragment dialog) {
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
