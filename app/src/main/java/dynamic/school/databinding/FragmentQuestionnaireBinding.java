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
import androidx.viewpager.widget.ViewPager;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_questionnaire.xml. */
public class FragmentQuestionnaireBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSubjectName, 1);
    sViewsWithIds.put(R.id.tvAnsweredNo, 2);
    sViewsWithIds.put(R.id.tvReportedNo, 3);
    sViewsWithIds.put(R.id.tvSkippedNo, 4);
    sViewsWithIds.put(R.id.tvPendingNo, 5);
    sViewsWithIds.put(R.id.viewPagerQuestions, 6);
    sViewsWithIds.put(R.id.btnPrevious, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
    sViewsWithIds.put(R.id.btnSubmitExam, 9);
  }

  @NonNull public final TextView tvSubjectName;
  @NonNull public final TextView tvAnsweredNo;
  @NonNull public final TextView tvReportedNo;
  @NonNull public final TextView tvSkippedNo;
  @NonNull public final TextView tvPendingNo;
  @NonNull public final ViewPager viewPagerQuestions;
  @NonNull public final Button btnPrevious;
  @NonNull public final Button btnNext;
  @NonNull public final Button btnSubmitExam;

  public FragmentQuestionnaireBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private FragmentQuestionnaireBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvSubjectName = (TextView) bindings[1];
    tvAnsweredNo = (TextView) bindings[2];
    tvReportedNo = (TextView) bindings[3];
    tvSkippedNo = (TextView) bindings[4];
    tvPendingNo = (TextView) bindings[5];
    viewPagerQuestions = (ViewPager) bindings[6];
    btnPrevious = (Button) bindings[7];
    btnNext = (Button) bindings[8];
    btnSubmitExam = (Button) bindings[9];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_questionnaire, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
