package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_leave_request.xml. */
public class LeaveRequestBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.leaveTypeDropdown, 1);
    sViewsWithIds.put(R.id.etFromDate, 2);
    sViewsWithIds.put(R.id.etToDate, 3);
    sViewsWithIds.put(R.id.etReason, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
  }

  @NonNull public final AutoCompleteTextView leaveTypeDropdown;
  @NonNull public final EditText etFromDate;
  @NonNull public final EditText etToDate;
  @NonNull public final EditText etReason;
  @NonNull public final Button btnSubmit;

  public LeaveRequestBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private LeaveRequestBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    leaveTypeDropdown = (AutoCompleteTextView) bindings[1];
    etFromDate = (EditText) bindings[2];
    etToDate = (EditText) bindings[3];
    etReason = (EditText) bindings[4];
    btnSubmit = (Button) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LeaveRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_leave_request, parent, attach);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
