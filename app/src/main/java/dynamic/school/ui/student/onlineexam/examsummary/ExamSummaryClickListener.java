/*
 * A shared, stateless click listener whose onClick does nothing, used through its single INSTANCE.
 */
package dynamic.school.ui.student.onlineexam.examsummary;

import android.view.View;

public final class ExamSummaryClickListener implements View.OnClickListener {

    public static final ExamSummaryClickListener INSTANCE = new ExamSummaryClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
