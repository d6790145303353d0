package dynamic.school.ui.teacher.attendance.showattendance;

import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders attendance rows by student name via compareValues. Elements that are not DataColl fail the cast
 * with ClassCastException.
 */
public final class StudentNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object row, Object otherRow) {
        return ComparisonsKt.compareValues(((OnlineClassAttendanceModel.DataColl) row).getName(), ((OnlineClassAttendanceModel.DataColl) otherRow).getName());
    }
}
