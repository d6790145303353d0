package dynamic.school.ui.student.dashboard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel;
import dynamic.school.databinding.UnfinishedHomeworkItemBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.DateFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lists unfinished homework with subject, homework type, assigned date and an attachment label.
 */
public final class UnfinishedHomeworkAdapter extends RecyclerView.Adapter<UnfinishedHomeworkAdapter.UnfinishedHomeworkViewHolder> {
    public final List<HomeworkOrAssignmentListModel.DataColl> homeworks;
    public final Function0<Unit> onItemClick;

    /**
     * The list is held by reference and its live size is the row count, so callers that change it
     * must notify the adapter.
     */
    public UnfinishedHomeworkAdapter(List<HomeworkOrAssignmentListModel.DataColl> homeworks, Function0<Unit> onItemClick) {
        this.homeworks = homeworks;
        this.onItemClick = onItemClick;
    }

    public static final class UnfinishedHomeworkViewHolder extends RecyclerView.ViewHolder {
        public final UnfinishedHomeworkItemBinding binding;

        public UnfinishedHomeworkViewHolder(UnfinishedHomeworkItemBinding binding) {
            super(binding.c);
            this.binding = binding;
        }
    }

    @Override
    public UnfinishedHomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UnfinishedHomeworkItemBinding binding = (UnfinishedHomeworkItemBinding) BindingInflater.inflate(parent, R.layout.item_admin_dashboard_unfinished_homework, parent, false);
        return new UnfinishedHomeworkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnfinishedHomeworkViewHolder holder, int position) {
        HomeworkOrAssignmentListModel.DataColl homework = homeworks.get(position);
        UnfinishedHomeworkItemBinding binding = holder.binding;

        binding.tvSubject.setText(homework.getSubjectName());
        binding.tvHomeworkType.setText(homework.getHomeWorkType());
        binding.tvAssignedDate.setText(DateFormatter.INSTANCE.formatDate(homework.getAsignDateTimeAD()));
        // The attachment string goes to kotlin.text.r.G0 with "/" as the delimiter, and the label
        // shows the value that kotlin.collections.r.K returns from that result.
        binding.tvAttachment.setText((CharSequence) kotlin.collections.r.K(kotlin.text.r.G0(homework.getAttachments(), new String[]{"/"}, false, 0, 6)));
    }

    @Override
    public int getItemCount() {
        return homeworks.size();
    }
}
