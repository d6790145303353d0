package com.khalti.widget;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's close-button listener (kept under the name the code uses): a tap dismisses the dialog
 * it was made for, e.g. the event details sheet's btnClose.
 */
public final class a_2 implements View.OnClickListener {
    private final DialogFragment dialog;

    public a_2(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
