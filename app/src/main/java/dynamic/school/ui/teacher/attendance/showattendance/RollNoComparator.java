package dynamic.school.ui.teacher.attendance.showattendance;

import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel;

import io.ktor.network.selector.k;

import java.util.Comparator;

/**
 * Orders attendance rows by roll number via k.f. Elements that are not DataColl fail the cast with
 * ClassCastException.
 */
public final class RollNoComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return k.f(((OnlineClassAttendanceModel.DataColl) t).getRollNo(), ((OnlineClassAttendanceModel.DataColl) t2).getRollNo());
    }
}
