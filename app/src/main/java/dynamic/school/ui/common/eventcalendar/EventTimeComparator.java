package dynamic.school.ui.common.eventcalendar;

import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.utils.DateFormatter;

import java.util.Comparator;

/**
 * Orders events by the start of fromDateAD plus the offset parsed from atTime. Both arguments must
 * be SchoolEventModel.
 */
public final class EventTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        SchoolEventModel event1 = (SchoolEventModel) obj;
        long timeInMillis = dateFormatter.parseCalendar(event1.getFromDateAD()).getTime().getTime();
        Long parseTime = dateFormatter.parseTime(event1.getAtTime());
        // A missing or unparseable time adds 0, so such an event sorts ahead of a same-day event
        // with a positive time offset.
        long firstTime = timeInMillis + (parseTime != null ? parseTime.longValue() : 0L);
        SchoolEventModel event2 = (SchoolEventModel) obj2;
        long timeInMillis2 = dateFormatter.parseCalendar(event2.getFromDateAD()).getTime().getTime();
        Long parseTime2 = dateFormatter.parseTime(event2.getAtTime());
        return Long.compare(firstTime, timeInMillis2 + (parseTime2 != null ? parseTime2.longValue() : 0L));
    }
}
