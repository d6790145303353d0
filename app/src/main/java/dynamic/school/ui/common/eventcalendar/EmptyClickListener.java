/*
 * Listener whose onClick performs no action in any mode; the adapter sets NO_OP on a view so that
 * the view takes taps without acting on them.
 */
package dynamic.school.ui.common.eventcalendar;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener NO_OP = new EmptyClickListener(0);
    public static final EmptyClickListener CLASS_TEST_CLICK = new EmptyClickListener(1);
    public final int mode;

    public EmptyClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            return;
        }
    }
}
