/*
 * Lists unfinished homework from a list given at construction, one row per item with subject,
 * homework type, assigned date and the attachment's file name. The attachment label is the last
 * segment of the stored path. A tap on any row invokes one shared callback that receives no item.
 */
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

public final class UnfinishedHomeworkAdapter extends RecyclerView.Adapter<UnfinishedHomeworkAdapter.UnfinishedHomeworkViewHolder> {
    /**
     * Held by reference; its size is the row count.
     */
    public final List<HomeworkOrAssignmentListModel.DataColl> homeworks;
    public final Function0<Unit> onItemClick;

    public UnfinishedHomeworkAdapter(List<HomeworkOrAssignmentListModel.DataColl> homeworks, Function0<Unit> onItemClick) {
        this.homeworks = homeworks;
        this.onItemClick = onItemClick;
    }

    public static final class UnfinishedHomeworkViewHolder extends RecyclerView.ViewHolder {
        public final UnfinishedHomeworkItemBinding binding;

        public UnfinishedHomeworkViewHolder(UnfinishedHomeworkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public UnfinishedHomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it, since RecyclerView adds it to the parent.
        UnfinishedHomeworkItemBinding binding = (UnfinishedHomeworkItemBinding) BindingInflater.inflate(parent, R.layout.item_admin_dashboard_unfinished_homework, parent, false);
        return new UnfinishedHomeworkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnfinishedHomeworkViewHolder holder, int position) {
        HomeworkOrAssignmentListModel.DataColl homework = homeworks.get(position);
        UnfinishedHomeworkItemBinding binding = holder.binding;

        binding.tvSubject.setText(homework.getSubjectName());
        binding.tvHomeworkType.setText(homework.getHomeWorkType());
        // Only the assigned date is formatted; this row binds no deadline.
        binding.tvAssignedDate.setText(DateFormatter.INSTANCE.formatDate(homework.getAsignDateTimeAD()));
        // The attachment string is split with "/" as the delimiter, and the label
        // shows the last part of that result (the file name).
        binding.tvAttachment.setText(kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(homework.getAttachments(), new String[]{"/"}, false, 0)));
        // The attachment label above shows "sheet.pdf" for "docs/hw/sheet.pdf", the whole string
        // when no "/" occurs, and an empty label when the path ends in "/". Rebinding replaces the
        // earlier click listener, and the callback gets no position or item.
        binding.getRoot().setOnClickListener(v -> onItemClick.invoke());
    }

    @Override
    public int getItemCount() {
        return homeworks.size();
    }
}
