package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/layout_exam_summary.xml. */
public class LayoutExamSummaryBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSubjectName, 1);
    sViewsWithIds.put(R.id.tvFullMark, 2);
    sViewsWithIds.put(R.id.tvQuestions, 3);
    sViewsWithIds.put(R.id.tvAnswered, 4);
    sViewsWithIds.put(R.id.tvAnsweredPercent, 5);
    sViewsWithIds.put(R.id.tvReported, 6);
    sViewsWithIds.put(R.id.tvReportedPercent, 7);
    sViewsWithIds.put(R.id.tvSkipped, 8);
    sViewsWithIds.put(R.id.tvSkippedPercent, 9);
    sViewsWithIds.put(R.id.tvPending, 10);
    sViewsWithIds.put(R.id.tvPendingPercent, 11);
    sViewsWithIds.put(R.id.pieChart, 12);
    sViewsWithIds.put(R.id.btnDone, 13);
  }

  @NonNull public final TextView tvSubjectName;
  @NonNull public final TextView tvFullMark;
  @NonNull public final TextView tvQuestions;
  @NonNull public final TextView tvAnswered;
  @NonNull public final TextView tvAnsweredPercent;
  @NonNull public final TextView tvReported;
  @NonNull public final TextView tvReportedPercent;
  @NonNull public final TextView tvSkipped;
  @NonNull public final TextView tvSkippedPercent;
  @NonNull public final TextView tvPending;
  @NonNull public final TextView tvPendingPercent;
  @NonNull public final PieChart pieChart;
  @NonNull public final Button btnDone;

  public LayoutExamSummaryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 14, null, sViewsWithIds));
  }

  private LayoutExamSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvSubjectName = (TextView) bindings[1];
    tvFullMark = (TextView) bindings[2];
    tvQuestions = (TextView) bindings[3];
    tvAnswered = (TextView) bindings[4];
    tvAnsweredPercent = (TextView) bindings[5];
    tvReported = (TextView) bindings[6];
    tvReportedPercent = (TextView) bindings[7];
    tvSkipped = (TextView) bindings[8];
    tvSkippedPercent = (TextView) bindings[9];
    tvPending = (TextView) bindings[10];
    tvPendingPercent = (TextView) bindings[11];
    pieChart = (PieChart) bindings[12];
    btnDone = (Button) bindings[13];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LayoutExamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_exam_summary, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
