/*
 * Inflates the student-update layout through data binding and returns its root view. It keeps no
 * state, reads no arguments and sets no listeners.
 */
package dynamic.school.ui.teacher.studentupdate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import dynamic.school.base.BaseFragment;
import dynamic.school.databinding.FragmentStudentUpdateBinding;
import dynamic.school.re.zisHetPip2.R;

public final class StudentUpdateFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentStudentUpdateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_update_student, container, false);
        return binding.getRoot();
    }
}
