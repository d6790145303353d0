package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_exam_questionnaire_summary.xml. */
public class FragmentExamQuestionnaireSummaryBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerview, 1);
  }

  @NonNull public final RecyclerView recyclerview;

  public FragmentExamQuestionnaireSummaryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private FragmentExamQuestionnaireSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    recyclerview = (RecyclerView) bindings[1];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentExamQuestionnaireSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_exam_questionnaire_summary, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
