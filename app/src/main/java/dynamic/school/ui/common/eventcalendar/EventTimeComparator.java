/*
 * Orders events by the moment of their AD start day plus the offset parseTime returns for atTime,
 * so entries earlier in time sort first.
 */
package dynamic.school.ui.common.eventcalendar;

import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.utils.DateFormatter;

import java.util.Comparator;

public final class EventTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        SchoolEventModel event1 = (SchoolEventModel) first;
        long firstDay = dateFormatter.parseCalendar(event1.getFromDateAD()).getTime().getTime();
        Long firstOffset = dateFormatter.parseTime(event1.getAtTime());
        // A null offset counts as 0, so on the same day an event without a time sorts before one
        // whose offset is positive.
        long firstTime = firstDay + (firstOffset != null ? firstOffset.longValue() : 0L);
        SchoolEventModel event2 = (SchoolEventModel) second;
        long secondDay = dateFormatter.parseCalendar(event2.getFromDateAD()).getTime().getTime();
        Long secondOffset = dateFormatter.parseTime(event2.getAtTime());
        // Long.compare avoids the overflow that subtracting two millisecond values could cause.
        return Long.compare(firstTime, secondDay + (secondOffset != null ? secondOffset.longValue() : 0L));
    }
}
