/*
 * Carries one required navigation argument, a PastOnlineClassListModel.DataColl stored in a Bundle
 * under the key "pastOnlineClassDatCol". fromBundle reads and checks it, then wraps it in an
 * instance. equals, hashCode and toString all work through that single field.
 */
package dynamic.school.ui.teacher.attendance.showattendance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel;
import dynamic.school.ui.admin.attendance.student.BundleKeyChecker;

import java.io.Serializable;

public final class ShowAttendanceFragmentArgs implements NavArgs {
    public final PastOnlineClassListModel.DataColl pastOnlineClass;

    public ShowAttendanceFragmentArgs(PastOnlineClassListModel.DataColl pastOnlineClass) {
        this.pastOnlineClass = pastOnlineClass;
    }

    public static final ShowAttendanceFragmentArgs fromBundle(Bundle bundle) {
        PastOnlineClassListModel.DataColl pastOnlineClassDatCol;
        // Three cases fail, each throwing before an instance is made: a missing key, a DataColl
        // type that is neither Parcelable nor Serializable, and a null stored under the key.
        if (BundleKeyChecker.containsKey(ShowAttendanceFragmentArgs.class, bundle, "pastOnlineClassDatCol")) {
            // Both sides are fixed by the class, so this test gives the same answer on every call;
            // Bundle.get returns the stored object, which is then cast.
            if (Parcelable.class.isAssignableFrom(PastOnlineClassListModel.DataColl.class) || Serializable.class.isAssignableFrom(PastOnlineClassListModel.DataColl.class)) {
                pastOnlineClassDatCol = (PastOnlineClassListModel.DataColl) bundle.get("pastOnlineClassDatCol");
                if (pastOnlineClassDatCol == null) {
                    throw new IllegalArgumentException("Argument \"pastOnlineClassDatCol\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(PastOnlineClassListModel.DataColl.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pastOnlineClassDatCol\" is missing and does not have an android:defaultValue");
        }
        return new ShowAttendanceFragmentArgs(pastOnlineClassDatCol);
    }

    /**
     * Equal when the other object is also of this type and the wrapped DataColl values are equal
     * by Intrinsics.areEqual, which accepts null on either side.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAttendanceFragmentArgs) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pastOnlineClass, ((ShowAttendanceFragmentArgs) obj).pastOnlineClass)) {
            return false;
        }
        return true;
    }

    /**
     * Assumes a non-null field, which fromBundle guarantees; the public constructor takes any
     * value as given.
     */
    public int hashCode() {
        return this.pastOnlineClass.hashCode();
    }

    public String toString() {
        // The label uses the bundle key name, not the field name, giving e.g.
        // "ShowAttendanceFragmentArgs(pastOnlineClassDatCol=" then the DataColl's own toString and
        // ")".
        StringBuilder builder = new StringBuilder("ShowAttendanceFragmentArgs(pastOnlineClassDatCol=");
        builder.append(this.pastOnlineClass);
        builder.append(')');
        return builder.toString();
    }
}
