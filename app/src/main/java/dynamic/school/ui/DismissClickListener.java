/*
 * Dismisses whichever dialog's button was clicked; it keeps no state, so the one static instance
 * can serve every dialog.
 */
package dynamic.school.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener dismissListener = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
