/*
 * Bottom sheet showing one event's details. onCreateView inflates the binding, and onViewCreated
 * then wires the close button, sets the class line and, for a non-null event, fills name, type,
 * HTML description, image, date, time and remaining text. The time row is hidden when the event
 * has no non-blank time.
 */
package dynamic.school.ui.common.eventcalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.databinding.EventDetailsBottomsheetBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.admin.examreporttopper.TextViewUtils;
import dynamic.school.utils.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventDetailsBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in onCreateView and read in onViewCreated, so the view must be created before it is
     * filled.
     */
    public EventDetailsBottomsheetBinding binding;
    /**
     * May be null; then only the close button and the class line are set and the other views keep
     * their layout content.
     */
    public final SchoolEventModel event;

    public EventDetailsBottomSheet(SchoolEventModel schoolEventModel) {
        this.event = schoolEventModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_event_details_bottomsheet, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Serves as a flag: it becomes non-null only once a time has been written to tvTime.
        Unit unit = null;
        super.onViewCreated(view, savedInstanceState);
        EventDetailsBottomsheetBinding eventDetailsBottomsheetBinding = this.binding;
        eventDetailsBottomsheetBinding.btnClose.setOnClickListener(new dynamic.school.ui.CloseClickListener(this));
        // With a null event, null is passed as the value to append after "For Class: ".
        TextViewUtils.appendToView(new StringBuilder("For Class: "), this.event != null ? this.event.getForClass() : null, eventDetailsBottomsheetBinding.tvForClass);
        SchoolEventModel schoolEventModel = this.event;
        if (schoolEventModel != null) {
            eventDetailsBottomsheetBinding.tvEventName.setText(schoolEventModel.getName());
            eventDetailsBottomsheetBinding.tvEventType.setText(schoolEventModel.getEventType());
            // String.valueOf keeps fromHtml from receiving a null reference.
            eventDetailsBottomsheetBinding.tvDescription.setText(HtmlCompat.fromHtml(String.valueOf(schoolEventModel.getDescription()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ImageView imageView = eventDetailsBottomsheetBinding.ivEventImage;
            String imagePath = schoolEventModel.getImagePath();
            // Only a non-null path starts a load, using the same base URL and placeholder as the
            // list rows.
            if (imagePath != null) {
                RequestManager requestManager = Glide.with(imageView.getContext());
                StringBuilder sb = new StringBuilder();
                requestManager.load(sb.append("https://erp.example/").append(imagePath).toString()).placeholder(R.drawable.imgae_placeholder).into(imageView);
            }
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            String fromDate = dateFormatter.format(schoolEventModel.getFromDateAD());
            String toDate = dateFormatter.format(schoolEventModel.getToDateAD());
            String atTime = schoolEventModel.getAtTime();
            if (atTime != null) {
                // A blank time is treated as missing
                if (StringsKt.isBlank(atTime)) {
                    atTime = null;
                }
                if (atTime != null) {
                    eventDetailsBottomsheetBinding.tvTime.setText(dateFormatter.formatTime(atTime));
                    unit = Unit.INSTANCE;
                }
            }
            // Gone, so the row takes no space when there is no usable time.
            if (unit == null) {
                eventDetailsBottomsheetBinding.tvTime.setVisibility(View.GONE);
            }
            TextView textView = eventDetailsBottomsheetBinding.tvDate;
            StringBuilder dateBuilder;
            // Day copies made by the adapter's loadEvents have equal AD dates, so opening one of
            // them shows the "Date:" form even for a multi-day event.
            if (Intrinsics.areEqual(schoolEventModel.getFromDateAD(), schoolEventModel.getToDateAD())) {
                dateBuilder = new StringBuilder("Date: ").append(fromDate);
            } else {
                dateBuilder = new StringBuilder();
                dateBuilder.append("Start Date: ");
                dateBuilder.append(fromDate);
                dateBuilder.append(" End Date: ");
                dateBuilder.append(toDate);
            }
            textView.setText(dateBuilder.toString());
            // Left unformatted; the remaining text is shown as the model gives it.
            eventDetailsBottomsheetBinding.tvRemaining.setText(schoolEventModel.getRemaining());
        }
    }
}
