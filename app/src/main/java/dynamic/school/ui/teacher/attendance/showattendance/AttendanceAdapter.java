/*
 * Renders online-class attendance rows for a RecyclerView from the public items list. The
 * attendanceFilter string, fixed at construction, picks how each row's time and duration views are
 * used. "att_pre" shows session times, "att_absent" shows the father's name and a tappable contact
 * number, and "att_late" shows times plus late minutes. onCreateViewHolder inflates the item
 * binding that AttendanceViewHolder keeps, and onBindViewHolder fills it and loads the student
 * photo through Glide. Only absent rows get a click, a DispatchingClickListener built from
 * onItemClick and the row's DataColl.
 */
package dynamic.school.ui.teacher.attendance.showattendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import dynamic.school.utils.ImageRequestBuilder;

import dynamic.school.base.AppConfig;
import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel;
import dynamic.school.databinding.ItemAttendanceStudentBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttendanceAdapter extends RecyclerView.Adapter {

    /**
     * Compared by value with literal keys in onBindViewHolder; a value matching none of the three
     * keys leaves the time and duration views as inflated.
     */
    public final String attendanceFilter;
    public Function2<? super OnlineClassAttendanceModel.DataColl, ? super String, Unit> onItemClick;

    public AttendanceAdapter(String attendanceFilter, Function2<? super OnlineClassAttendanceModel.DataColl,? super String, Unit> onItemClick) {
        this.attendanceFilter = attendanceFilter;
        this.onItemClick = onItemClick;
    }

    /**
     * Backs getItemCount and onBindViewHolder directly; it is public and mutable, so RecyclerView
     * only sees changes after an adapter notify call.
     */
    public final ArrayList<OnlineClassAttendanceModel.DataColl> items = new ArrayList<>();

    @Override
    public int getItemCount() { return this.items.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OnlineClassAttendanceModel.DataColl dc = items.get(position);
        AttendanceViewHolder h = (AttendanceViewHolder) holder;
        // Read once per bind, so the listener built below keeps the callback set when the row was
        // bound; replacing onItemClick later affects only rows bound afterwards.
        Function2<? super OnlineClassAttendanceModel.DataColl, ? super String, Unit> onItemClickLocal = onItemClick;

        // E.g. name N with roll number 12 shows as "N (12)"; string concatenation turns a null
        // part into the text "null".
        h.binding.tvName.setText(dc.getName() + " (" + dc.getRollNo() + ")");
        h.binding.tvUserName.setText(dc.getUserName());
        ImageView imageView = h.binding.imgStudent;
        String photoPath = dc.getPhotoPath();
        // With no photo path, no image request is made; a recycled row drops the previous one's photo.
        if (photoPath == null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.ic_user_white);
        } else {

            // The request manager, the web URL from AppConfig, the photo path and the fallback
            // icon go to ImageRequestBuilder.build, whose result is cast to a Glide RequestBuilder
            // and loaded into the row's image view.
            RequestManager requestManager= Glide.with(imageView.getContext());

            StringBuilder urlBuilder = new StringBuilder();
            AppConfig config = AppConfig.INSTANCE;
            ((RequestBuilder) ImageRequestBuilder.build(urlBuilder, config.getWebUrl(), photoPath, requestManager, R.drawable.ic_user_white)).into(imageView);
        }
        // These are separate ifs on a final filter, so every row in one adapter takes the same
        // branch and a recycled row never carries settings from a different branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.attendanceFilter, "att_pre")) {
            h.binding.tvTime.setText(dc.getStartTime() + "- " + dc.getEndTime());
            // This branch appends the literal " min", while the late branch uses the R.string.min
            // resource.
            h.binding.tvDuration.setText(dc.getDuration() + " min");
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.attendanceFilter, "att_absent")) {
            // Hides the indicator and late-minute views, then reuses tvTime for the father's name
            // and tvDuration for the contact number, each with a leading icon.
            h.binding.indicator.setVisibility(View.GONE);
            h.binding.tvLateMinute.setVisibility(View.GONE);
            h.binding.tvTime.setText(dc.getFatherName());
            h.binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.icon_feather_user), null, null, null);
            h.binding.tvDuration.setText(dc.getContactNo());
            h.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.ic_baseline_phone_24), null, null, null);
            // Gets the callback snapshot and this row's DataColl.
            h.binding.tvDuration.setOnClickListener(new DispatchingClickListener(onItemClickLocal,dc));

        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.attendanceFilter, "att_late")) {
            // Made visible here, since the absent branch is the only other code that changes its
            // visibility.
            h.binding.tvLateMinute.setVisibility(View.VISIBLE);
            h.binding.tvTime.setText(dc.getStartTime() + "- " + dc.getEndTime());
            h.binding.tvDuration.setText(dc.getDuration() + " " + h.binding.getRoot().getContext().getString(R.string.min));
            // E.g. a late-minute value of 5 shows as "5", a space and the localized min string.
            h.binding.tvLateMinute.setText(dc.getLateMinute() + " " + h.binding.getRoot().getContext().getString(R.string.min));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false flag leaves attaching to RecyclerView, which adds holder views itself.
        final ItemAttendanceStudentBinding binding = (ItemAttendanceStudentBinding) BindingInflater.inflate(parent, R.layout.item_attendance_student, parent, false);
        return new AttendanceViewHolder(binding);
    }



    /**
     * Keeps the inflated binding so onBindViewHolder reaches row views without lookups.
     */
    public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public ItemAttendanceStudentBinding binding;
        static public final int ITEM_TYPE = 0;

        public AttendanceViewHolder(ItemAttendanceStudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
