/*
 * Lists unfinished assignments from a list given at construction, one row per item with subject,
 * assignment type, assigned date and deadline. Both dates pass through DateFormatter.formatDate. A
 * tap on any row runs the same callback with no argument, so the caller is not told which item was
 * tapped.
 */
package dynamic.school.ui.student.dashboard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel;
import dynamic.school.databinding.UnfinishedAssignmentItemBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.DateFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnfinishedAssignmentAdapter extends RecyclerView.Adapter<UnfinishedAssignmentAdapter.UnfinishedAssignmentViewHolder> {
    /**
     * Held by reference; the row count and positions come straight from it.
     */
    public final List<HomeworkOrAssignmentListModel.DataColl> assignments;
    public final Function0<Unit> onItemClick;

    public UnfinishedAssignmentAdapter(List<HomeworkOrAssignmentListModel.DataColl> assignments, Function0<Unit> onItemClick) {
        super();

        this.assignments = assignments;
        this.onItemClick = onItemClick;
    }
    public static final class UnfinishedAssignmentViewHolder extends RecyclerView.ViewHolder {
        public final UnfinishedAssignmentItemBinding binding;

        public UnfinishedAssignmentViewHolder(UnfinishedAssignmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public UnfinishedAssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it, since RecyclerView adds it to the parent.
        UnfinishedAssignmentItemBinding binding = (UnfinishedAssignmentItemBinding) BindingInflater.inflate(parent, R.layout.item_admin_dashboard_unfinished_assignment, parent, false);
        return new UnfinishedAssignmentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return assignments.size();
    }

    @Override
    public void onBindViewHolder(UnfinishedAssignmentViewHolder holder, int position) {
        HomeworkOrAssignmentListModel.DataColl assignment = assignments.get(position);
        UnfinishedAssignmentItemBinding binding = holder.binding;
        binding.tvSubject.setText(assignment.getSubjectName());
        binding.tvAssignmentType.setText(assignment.getAssignmentType());
        // The assigned date and the deadline show only the formatted date, with no time part.
        binding.tvAssignedDate.setText(DateFormatter.INSTANCE.formatDate(assignment.getAsignDateTimeAD()));
        binding.tvDeadline.setText(DateFormatter.INSTANCE.formatDate(assignment.getDeadlineDateAD()));
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        binding.getRoot().setOnClickListener(v -> onItemClick.invoke());
    }
}
