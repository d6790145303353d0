/*
 * Shows the upcoming class schedules held in its own list, which starts empty and is refilled from
 * outside, by the dashboard observer, followed by a full refresh. Each row shows subject, class
 * and section, the time range, teacher name, contact and break count, plus the teacher's photo
 * loaded through Glide. Rows are tinted in a five-colour cycle by position, and a tap on any row
 * calls the one callback, which can be replaced because the field is not final.
 */
package dynamic.school.ui.student.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import dynamic.school.utils.ImageRequestBuilder;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;
import dynamic.school.databinding.UpcomingClassItemBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpcomingClassAdapter extends RecyclerView.Adapter<UpcomingClassAdapter.UpcomingClassViewHolder> {
    /**
     * Not final, so the callback can be swapped after construction; bound rows read the field at
     * tap time through their lambda.
     */
    public Function0<Unit> onItemClick;
    /**
     * Owned by the adapter and created empty; callers change its contents and must notify the
     * adapter afterwards.
     */
    public final ArrayList<ClassScheduleModel> classes;

    public UpcomingClassAdapter(Function0<Unit> clickListener) {
        super();

        this.onItemClick = clickListener;
        this.classes = new ArrayList<>();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class UpcomingClassViewHolder extends RecyclerView.ViewHolder {
        public UpcomingClassItemBinding binding;

        public UpcomingClassViewHolder(UpcomingClassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Takes colour resource ids, not colour values; each id is resolved against the row's
         * context before being applied to the card and the clock area.
         */
        public final void applyColors(int classCardColor, int clockCardColor) {
            UpcomingClassItemBinding itemBinding = this.binding;
            itemBinding.cardClass.setCardBackgroundColor(ContextCompat.getColor(itemBinding.getRoot().getContext(), classCardColor));
            View clockView = itemBinding.layoutClock;
            Context context = this.binding.getRoot().getContext();
            clockView.setBackgroundColor(ContextCompat.getColor(context, clockCardColor));
        }
    }

    @Override
    public UpcomingClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpcomingClassItemBinding binding = (UpcomingClassItemBinding) BindingInflater.inflate(parent, R.layout.item_student_dashboard_upcoming_class, parent, false);
        return new UpcomingClassViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(UpcomingClassViewHolder holder, int position) {
        ClassScheduleModel schedule = classes.get(position);
        UpcomingClassItemBinding binding = holder.binding;

        binding.tvSubject.setText(schedule.getSubjectName());
        // The text is the class_ string, a space, then the class name and section joined by a
        // hyphen, so class 10 and section A end in "10-A".
        binding.tvClass.setText(binding.tvClass.getContext().getString(R.string.class_) + " " + schedule.getClassName() + "-" + schedule.getSectionName());
        // Start and end times are shown as stored, joined by " - ".
        binding.tvTime.setText(schedule.getStartTime() + " - " + schedule.getEndTime());
        // The teacher name passes through AppUtils.formatName before display.
        binding.tvTeacherName.setText(AppUtils.formatName(schedule.getTeacherName()));
        binding.tvTeacherContact.setText(schedule.getTeacherContactNo());
        // String.valueOf turns the break count into text before display.
        binding.tvBreaks.setText(String.valueOf(schedule.getNoOfBreak()));

        String teacherImageUrl = schedule.getTeacherPhotoPath();
        // A null teacher path skips the request: a pending one is cancelled and the placeholder
        // shown, so a recycled row drops the previous teacher's photo.
        if (teacherImageUrl != null) {
            ImageView image = binding.ivTeacherPhoto;
            RequestManager requestManager = Glide.with(image.getContext());
            // The fixed base address, the teacher's path, the request manager and the placeholder
            // drawable go to ImageRequestBuilder.build, and its result is cast to a Drawable
            // request and loaded into the view.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ImageRequestBuilder.build(new StringBuilder(), "https://portal.example/", teacherImageUrl, requestManager, R.drawable.ic_user_white);
            request.into(image);
        } else {
            Glide.with(binding.ivTeacherPhoto.getContext()).clear(binding.ivTeacherPhoto);
            binding.ivTeacherPhoto.setImageResource(R.drawable.ic_user_white);
        }
        // A fresh listener is set on each bind; it invokes whatever callback the field holds at
        // tap time.
        binding.getRoot().setOnClickListener(v -> onItemClick.invoke());

        // The position modulo 5 picks one of five colour pairs in a fixed cycle; 7, for example, gives 2,
        // which is purple. Java's % keeps the sign, so a negative value matches no case and the
        // old colours stay.
        switch (holder.getBindingAdapterPosition() % 5) {
            case 0:
                // Positions 0, 5, 10 and so on get blue; in each pair the second id colours the
                // clock area.
                holder.applyColors(R.color.tt_blue, R.color.opq_40_blue);
                break;
            case 1:
                holder.applyColors(R.color.tt_yellow, R.color.opq_40_yellow);
                break;
            case 2:
                holder.applyColors(R.color.tt_purple, R.color.opq_40_purple);
                break;
            case 3:
                holder.applyColors(R.color.tt_green, R.color.opq_40_green);
                break;
            case 4:
                holder.applyColors(R.color.tt_red, R.color.opq_40_red);
        }
    }
}
