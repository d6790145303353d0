/*
 * Gives the add-attendance binding a subclass that the fragment can inflate directly. It adds no
 * views of its own, only a factory that inflates layout/add_attendance_fragment.xml detached,
 * leaving the caller to attach the root.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import dynamic.school.re.zisHetPip2.R;

/** The add-attendance screen's binding (layout/add_attendance_fragment.xml) as its fragment names it. */
public class AddAttendanceFragmentBinding extends AddAttendanceBinding {
  public AddAttendanceFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
  }

  @NonNull
  public static AddAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied during inflation and nothing is
    // attached.
    return DataBindingUtil.inflate(inflater, R.layout.add_attendance_fragment, null, false);
  }
}
