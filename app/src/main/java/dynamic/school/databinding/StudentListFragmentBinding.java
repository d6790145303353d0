package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/student_list_fragment.xml. */
public class StudentListFragmentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.classSpinner, 1);
    sViewsWithIds.put(R.id.sectionSpinner, 2);
    sViewsWithIds.put(R.id.sortSpinner, 3);
    sViewsWithIds.put(R.id.selectAllCb, 4);
    sViewsWithIds.put(R.id.sendNoticeLayout, 5);
    sViewsWithIds.put(R.id.addRemarksBtn, 6);
    sViewsWithIds.put(R.id.sendNoticeBtn, 7);
    sViewsWithIds.put(R.id.studentListRv, 8);
  }

  @NonNull public final Spinner classSpinner;
  @NonNull public final Spinner sectionSpinner;
  @NonNull public final Spinner sortSpinner;
  @NonNull public final CheckBox selectAllCb;
  @NonNull public final LinearLayout sendNoticeLayout;
  @NonNull public final Button addRemarksBtn;
  @NonNull public final Button sendNoticeBtn;
  @NonNull public final RecyclerView studentListRv;

  public StudentListFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
  }

  private StudentListFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    classSpinner = (Spinner) bindings[1];
    sectionSpinner = (Spinner) bindings[2];
    sortSpinner = (Spinner) bindings[3];
    selectAllCb = (CheckBox) bindings[4];
    sendNoticeLayout = (LinearLayout) bindings[5];
    addRemarksBtn = (Button) bindings[6];
    sendNoticeBtn = (Button) bindings[7];
    studentListRv = (RecyclerView) bindings[8];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static StudentListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.student_list_fragment, parent, attach);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
