package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/layout_teacher_dashboard_header.xml. */
public class LayoutTeacherDashboardHeaderBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvGreeting, 1);
    sViewsWithIds.put(R.id.ivQuoteImage, 2);
    sViewsWithIds.put(R.id.tvQuote, 3);
    sViewsWithIds.put(R.id.tvPerformanceTitle, 4);
    sViewsWithIds.put(R.id.tvPerformanceStatus, 5);
    sViewsWithIds.put(R.id.tvPerformancePercent, 6);
    sViewsWithIds.put(R.id.progressPerformance, 7);
  }

  @NonNull public final TextView tvGreeting;
  @NonNull public final ImageView ivQuoteImage;
  @NonNull public final TextView tvQuote;
  @NonNull public final TextView tvPerformanceTitle;
  @NonNull public final TextView tvPerformanceStatus;
  @NonNull public final TextView tvPerformancePercent;
  @NonNull public final ProgressBar progressPerformance;

  public LayoutTeacherDashboardHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private LayoutTeacherDashboardHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvGreeting = (TextView) bindings[1];
    ivQuoteImage = (ImageView) bindings[2];
    tvQuote = (TextView) bindings[3];
    tvPerformanceTitle = (TextView) bindings[4];
    tvPerformanceStatus = (TextView) bindings[5];
    tvPerformancePercent = (TextView) bindings[6];
    progressPerformance = (ProgressBar) bindings[7];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LayoutTeacherDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_teacher_dashboard_header, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
