package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_exam_details.xml. */
public class FragmentExamDetailsBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSubjectName, 1);
    sViewsWithIds.put(R.id.tvExamInfo, 2);
    sViewsWithIds.put(R.id.btnStartExam, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
  }

  @NonNull public final TextView tvSubjectName;
  @NonNull public final TextView tvExamInfo;
  @NonNull public final Button btnStartExam;
  @NonNull public final Button btnBack;

  public FragmentExamDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private FragmentExamDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvSubjectName = (TextView) bindings[1];
    tvExamInfo = (TextView) bindings[2];
    btnStartExam = (Button) bindings[3];
    btnBack = (Button) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_exam_details, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
