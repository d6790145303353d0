/*
 * Adapter for the event calendar list. loadEvents expands multi-day events into one entry per day
 * inside the requested date range, sorts all entries with EventTimeComparator and replaces the
 * shared events list. onBindViewHolder then reads entries from that list by position and fills the
 * row text, the image or tinted placeholder and the color strip. It also wires a row tap to
 * onItemClick. onCreateViewHolder only inflates the row binding, which EventViewHolder keeps for
 * binding.
 */
package dynamic.school.ui.common.eventcalendar;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.commonmodel.event.EventRequestParam;
import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.databinding.ItemCalendarEventBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.admin.examreporttopper.TextViewUtils;
import dynamic.school.ui.admin.studentlist.all.ClickActionListener;
import dynamic.school.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventCalendarAdapter extends RecyclerView.Adapter<EventCalendarAdapter.EventViewHolder> {

    /**
     * The only data the adapter shows: getItemCount and onBindViewHolder index it, and loadEvents
     * clears and refills it.
     */
    public final ArrayList<SchoolEventModel> events;
    /**
     * Handed to ClickActionListener together with the bound event on each bind, so a changed
     * callback applies to rows bound after the change.
     */
    public Function1<? super SchoolEventModel, Unit> onItemClick;

    public EventCalendarAdapter(Function1<? super SchoolEventModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        this.events = new ArrayList<>();
    }

    /**
     * fromDate and toDate must be yyyy-MM-dd, and the AD dates of multi-day events
     * yyyy-MM-dd'T'HH:mm:ss; a ParseException from any of them is rethrown unchecked, by which
     * point events has already been cleared.
     */
    public final void loadEvents(List<SchoolEventModel> list, EventRequestParam requestParam) {
        try {
            this.events.clear();
            // The range bounds are parsed to midnight, and so are the day copies compared with them.
            long rangeStart = new SimpleDateFormat("yyyy-MM-dd").parse(requestParam.getFromDate()).getTime();
            // Both bounds are inclusive, so an event day falling on the toDate day is still kept.
            long rangeEnd = new SimpleDateFormat("yyyy-MM-dd").parse(requestParam.getToDate()).getTime();
            ArrayList arrayList = new ArrayList();
            Iterator<SchoolEventModel> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SchoolEventModel nextEvent = it.next();
                // Equal BS from and to strings mark a single-day event, which is added unchanged
                // and without any range check; only the other events go through the day expansion.
                if (Intrinsics.areEqual(nextEvent.getFromDateBS(), nextEvent.getToDateBS())) {
                    arrayList.add(nextEvent);
                } else {
                    // Multi-day events become one entry per day inside the requested range
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date startDate = simpleDateFormat.parse(nextEvent.getFromDateAD());
                    Date endDate = simpleDateFormat.parse(nextEvent.getToDateAD());
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(startDate);
                    // Clearing hour, minute and second gives midnight; milliseconds are already
                    // zero because the parse format stops at seconds, so dayStart can equal the
                    // midnight range bounds exactly.
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    // The loop is inclusive and counts days: from 09:00 on day 1 to 08:00 or
                    // 09:00 on day 3 gives three copies.
                    while (instance.getTime().before(endDate) || instance.getTime().equals(endDate)) {
                        long dayStart = instance.getTime().getTime();
                        // Days outside the range are skipped but the loop keeps stepping, so an
                        // event starting before the range still yields its days inside it.
                        if (rangeStart <= dayStart && dayStart <= rangeEnd) {
                            // Each copy gets this day's midnight as both from and to AD date, so
                            // the row shows it in the single "Date:" form and the comparator
                            // orders it by that day plus atTime.
                            String format = simpleDateFormat.format(instance.getTime());
                            arrayList.add(new SchoolEventModel(
                                    nextEvent.getHolidayEvent(), nextEvent.getEventType(), nextEvent.getName(),
                                    nextEvent.getDescription(), format, format, nextEvent.getFromDateBS(),
                                    nextEvent.getToDateBS(), nextEvent.getForClass(), nextEvent.getColorCode(),
                                    nextEvent.getImagePath(), nextEvent.getRemaining(), nextEvent.getAtTime(), "", "")
                            );
                        }
                        // Calendar rolls over month and year ends, so a day step from the last day
                        // of a month lands on the first of the next.
                        instance.add(Calendar.DAY_OF_MONTH, 1);
                    }
                }
            }

            // events was cleared above, so this replaces the content with the sorted entries
            // rather than adding to it.
            this.events.addAll(CollectionsKt.sortedWith(arrayList, new EventTimeComparator()));
            // A full refresh, since the list is rebuilt wholesale and item positions do not carry
            // over.
            notifyDataSetChanged();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its return type only lets this line be written as a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public void onBindViewHolder(EventViewHolder eventViewHolder, int i) {

        SchoolEventModel currentEvent = this.events.get(i);
        final Function1<? super SchoolEventModel, Unit> itemClickCallback = this.onItemClick;
        final EventViewHolder holder = eventViewHolder;
        ItemCalendarEventBinding calendarEventBinding = eventViewHolder.binding;

        // Name and type are joined with " - ", for example "Sports Day - Event".
        calendarEventBinding.tvEventName.setText(currentEvent.getName() + " - " + currentEvent.getEventType());
        DateFormatter formatter = DateFormatter.INSTANCE;

        String fromDateString = formatter.format(currentEvent.getFromDateAD());
        String toDateString = formatter.format(currentEvent.getToDateAD());

        TextView dateTextView = calendarEventBinding.tvDate;
        // Equal AD from and to strings give "Date: X", otherwise "Start Date: X End Date: Y"; ", "
        // follows either way and the formatted time, or an empty string when atTime is null, is
        // passed to TextViewUtils.appendToView along with the builder and the date view.
        StringBuilder sb = new StringBuilder()
                .append(Intrinsics.areEqual(currentEvent.getFromDateAD(), currentEvent.getToDateAD())
                        ? "Date: " + fromDateString
                        : "Start Date: " + fromDateString + " End Date: " + toDateString)
                .append(", ");
        String atTime = currentEvent.getAtTime();
        TextViewUtils.appendToView(sb, atTime != null ? formatter.formatTime(atTime) : "", dateTextView);

        calendarEventBinding.tvRemaining.setText(currentEvent.getRemaining());
        calendarEventBinding.tvForClass.setText(new StringBuilder("For Class: ").append(currentEvent.getForClass()).toString());

        // A null or unparseable color code makes Color.parseColor throw. The catch clears the
        // colors a recycled row had and lets the click listeners below still be set.
        try {
            String imagePath = currentEvent.getImagePath();
            boolean isImageEmpty = imagePath == null || imagePath.length() == 0;
            // The pending Glide request is cleared first so that a load started for a recycled row
            // cannot later replace this placeholder; the placeholder is then tinted with the event
            // color.
            if (isImageEmpty) {
                Glide.with(holder.binding.ivEventImage.getContext()).clear(holder.binding.ivEventImage);
                holder.binding.ivEventImage.setImageResource(R.drawable.imgae_placeholder);
                holder.binding.ivEventImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(currentEvent.getColorCode())));
            } else {
                ImageView eventImage = holder.binding.ivEventImage;
                // The tint is removed before loading so a photo is not colored by the tint a
                // recycled row may carry.
                eventImage.setImageTintList(null);
                String eventImagePath = currentEvent.getImagePath();
                if (eventImagePath != null) {
                    RequestManager requestManager = Glide.with(eventImage.getContext());
                    StringBuilder urlBuilder = new StringBuilder();
                    // The image path is appended to the fixed base URL, so it is expected to be
                    // relative to that base.
                    urlBuilder.append("https://erp.example/");
                    urlBuilder.append(eventImagePath);
                    RequestBuilder glideRequest = requestManager.load(urlBuilder.toString()).placeholder(R.drawable.imgae_placeholder);
                    glideRequest.into(eventImage);
                }
            }
            // This parse runs after any image load has started, so a bad color code still leaves
            // the image request in place while the catch clears both tints.
            holder.binding.viewEventColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(currentEvent.getColorCode())));
        } catch (Exception e) {
            holder.binding.ivEventImage.setImageTintList(null);
            holder.binding.viewEventColor.setBackgroundTintList(null);
        }

        // A tap on the row passes this row's event, not its position, to the callback, so later
        // changes to the list do not shift which event is reported.
        calendarEventBinding.getRoot().setOnClickListener(new ClickActionListener(itemClickCallback, currentEvent));
        // This child takes its own taps and does nothing with them, so they do not trigger the row
        // listener.
        eventViewHolder.binding.clickConsumerView.setOnClickListener(EmptyClickListener.NO_OP);
        return;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Not attached to the parent here, because RecyclerView attaches item views itself.
        ItemCalendarEventBinding itemBinding = (ItemCalendarEventBinding) BindingInflater.inflate(viewGroup, R.layout.item_calendar_event, viewGroup, false);
        return new EventViewHolder(itemBinding);
    }

    // Rethrows checked parse exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Keeps the binding so each bind reaches the row views through it directly.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_FLAG = 0;
        public ItemCalendarEventBinding binding;

        public EventViewHolder(ItemCalendarEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
