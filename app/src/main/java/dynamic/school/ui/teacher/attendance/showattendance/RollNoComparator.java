package dynamic.school.ui.teacher.attendance.showattendance;

import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders attendance rows by roll number via compareValues. Elements that are not DataColl fail the cast with
 * ClassCastException.
 */
public final class RollNoComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object row, Object otherRow) {
        return ComparisonsKt.compareValues(((OnlineClassAttendanceModel.DataColl) row).getRollNo(), ((OnlineClassAttendanceModel.DataColl) otherRow).getRollNo());
    }
}
