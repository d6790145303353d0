/*
 * Opens a question's file in FileViewActivity when a view is clicked. The listener holds the
 * questionnaire fragment, the question model and an int type. Whatever the type, it starts the
 * activity from the fragment with the file type "file_Pdf" and the question's path as "file_url".
 */
package dynamic.school.ui.student.onlineexam.questionnaire;

import android.content.Intent;
import android.view.View;

import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel;
import dynamic.school.ui.FileViewActivity;

public final class PdfOpenClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; both the 0 branch and the default build the same intent.
     */
    public final int type;
    public final OnlineExamQuestionnaireFragment fragment;
    public final OnlineExamQuestionModel question;

    public PdfOpenClickListener(OnlineExamQuestionnaireFragment fragment, OnlineExamQuestionModel question, int type) {
        this.type = type;
        this.fragment = fragment;
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // requireActivity throws if the fragment is not attached, so clicks after
                // detachment fail here.
                Intent intent = new Intent(fragment.requireActivity(), FileViewActivity.class);
                intent.putExtra("file_type", "file_Pdf");
                intent.putExtra("file_url", question.getQuestionPath());
                fragment.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(fragment.requireActivity(), FileViewActivity.class);
                intent.putExtra("file_type", "file_Pdf");
                intent.putExtra("file_url", question.getQuestionPath());
                fragment.startActivity(intent);
                return;
            }
        }
    }

}
