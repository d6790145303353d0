/*
 * Navigation arguments for the event calendar screen: an int eventType defaulting to 0 and a
 * toolbarTitle defaulting to "Calendar". fromBundle reads each key when present and uses these
 * defaults otherwise; equals, hashCode and toString compare and print both fields.
 */
package dynamic.school.ui.common.eventcalendar;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dynamic.school.ui.admin.attendance.student.BundleKeyChecker;

import kotlin.jvm.internal.Intrinsics;

public final class EventCalendarFragmentArgs implements NavArgs {

    public final int eventType;
    public final String toolbarTitle;

    public EventCalendarFragmentArgs() {
        this.eventType = 0;
        this.toolbarTitle = "Calendar";
    }

    public static final EventCalendarFragmentArgs fromBundle(Bundle bundle) {
        // eventType is read only when BundleKeyChecker.containsKey reports the key, otherwise 0 is
        // used.
        int eventType = BundleKeyChecker.containsKey(EventCalendarFragmentArgs.class, bundle, "eventType") ? bundle.getInt("eventType") : 0;
        String toolbarTitle;
        // An absent title falls back to "Calendar", but a key present with a null value is
        // rejected with IllegalArgumentException.
        if (bundle.containsKey("toolbarTitle")) {
            toolbarTitle = bundle.getString("toolbarTitle");
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            toolbarTitle = "Calendar";
        }
        return new EventCalendarFragmentArgs(eventType, toolbarTitle);
    }

    public EventCalendarFragmentArgs(int eventType, String toolbarTitle) {
        this.eventType = eventType;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventCalendarFragmentArgs)) return false;
        EventCalendarFragmentArgs other = (EventCalendarFragmentArgs) obj;
        if (this.eventType != other.eventType) return false;
        if (!Intrinsics.areEqual(this.toolbarTitle, other.toolbarTitle)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times eventType plus the title hash; it calls toolbarTitle.hashCode
        // directly, relying on the title being non-null, which fromBundle enforces.
        int result = this.eventType * 31;
        return this.toolbarTitle.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("EventCalendarFragmentArgs(eventType=")
                .append(this.eventType).append(", toolbarTitle=").append(this.toolbarTitle).append(')').toString();
    }
}
