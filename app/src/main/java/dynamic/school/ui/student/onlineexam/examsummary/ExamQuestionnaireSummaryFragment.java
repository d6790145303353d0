/*
 * Shows a fixed vertical list of multiple-choice summary rows and adds its own menu to the
 * toolbar. onCreate asks for an options menu, and onCreateOptionsMenu then inflates the summary
 * menu. onCreateView inflates the data-binding layout and connects a McqSummaryAdapter to its
 * RecyclerView. The adapter and binding are kept in public fields so other code can reach them
 * after the view exists.
 */
package dynamic.school.ui.student.onlineexam.examsummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BaseFragment;
import dynamic.school.databinding.FragmentExamQuestionnaireSummaryBinding;
import dynamic.school.re.zisHetPip2.R;

public final class ExamQuestionnaireSummaryFragment extends BaseFragment {

    public McqSummaryAdapter adapter;
    public FragmentExamQuestionnaireSummaryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never calls onCreateOptionsMenu, so the summary menu would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu items are inflated before the superclass call, so they come ahead of anything
        // the superclass adds.
        inflater.inflate(R.menu.questionnaire_summary_item_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_exam_questionnaire_summary,
                container,
                false
        );
        // Each view creation builds a new adapter, so the adapter field always belongs to the
        // current view.
        adapter = new McqSummaryAdapter(McqItemClickCallback.INSTANCE);
        RecyclerView recyclerView = binding.recyclerview;
        // A vertical, non-reversed LinearLayoutManager stacks the rows top to bottom in adapter
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

}
