/*
 * Each page is built lazily by getItem from the list element at its position. The question is
 * passed in the arguments together with the page's place in the list and the exam setup id. The
 * parent QuestionnaireFragment is registered as the target of every page, so a page can find its
 * parent through getTargetFragment. Both getItem and getCount read the same list the caller passed
 * in.
 */
package dynamic.school.ui.student.onlineexam.questionnaire;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel;

import java.util.List;

/**
 * Each page is an OnlineExamQuestionnaireFragment. The number of pages equals the number of questions.
 */
public final class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    public final List<OnlineExamQuestionModel> questions;
    public final QuestionnaireFragment fragment;
    public final int setupId;

    public QuestionPagerAdapter(FragmentManager fm, List<OnlineExamQuestionModel> questions,
                                QuestionnaireFragment fragment, int setupId) {
        super(fm);
        this.questions = questions;
        this.fragment = fragment;
        this.setupId = setupId;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is indexed directly, so position must be below questions.size(), which getCount
        // guarantees while the list does not shrink.
        OnlineExamQuestionModel question = questions.get(position);
        int totalSize = questions.size();
        Fragment questionFragment = new OnlineExamQuestionnaireFragment();
        // The request code 201 is delivered back to the parent with any result the page sends to
        // its target.
        questionFragment.setTargetFragment(this.fragment, 201);
        Bundle bundle = new Bundle();
        // The model goes in as a Parcelable, so the page reads it back from its arguments rather
        // than sharing the instance. With five questions, position 2 gets total_size 5 and
        // current_position 2.
        bundle.putParcelable("question", question);
        bundle.putInt("total_size", totalSize);
        bundle.putInt("current_position", position);
        bundle.putInt("setup_id", setupId);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is an empty string, so any tab strip tied to this pager shows blank
        // labels.
        return "";
    }
}
