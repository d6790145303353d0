package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.teacher.resultsummary.markobtained.MarkRingView;

/** The views of layout/fragment_teacher_mark_obtained.xml. */
public class FragmentTeacherMarkObtainedBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.studentImg, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.clz, 3);
    sViewsWithIds.put(R.id.examName, 4);
    sViewsWithIds.put(R.id.ring, 5);
    sViewsWithIds.put(R.id.markDetailRv, 6);
    sViewsWithIds.put(R.id.markDetailRvSecondary, 7);
    sViewsWithIds.put(R.id.gpaTv, 8);
    sViewsWithIds.put(R.id.gradeLayout, 9);
    sViewsWithIds.put(R.id.gradeTv, 10);
    sViewsWithIds.put(R.id.resultLayout, 11);
    sViewsWithIds.put(R.id.resultTv, 12);
    sViewsWithIds.put(R.id.marksFmLayout, 13);
    sViewsWithIds.put(R.id.fmTv, 14);
    sViewsWithIds.put(R.id.marksPmLayout, 15);
    sViewsWithIds.put(R.id.pmTv, 16);
    sViewsWithIds.put(R.id.omTv, 17);
    sViewsWithIds.put(R.id.percentageTv, 18);
    sViewsWithIds.put(R.id.rankSectionTv, 19);
    sViewsWithIds.put(R.id.rankClassTv, 20);
    sViewsWithIds.put(R.id.divisionTv, 21);
  }

  @NonNull public final ImageView studentImg;
  @NonNull public final TextView name;
  @NonNull public final TextView clz;
  @NonNull public final TextView examName;
  @NonNull public final MarkRingView ring;
  @NonNull public final RecyclerView markDetailRv;
  @NonNull public final RecyclerView markDetailRvSecondary;
  @NonNull public final TextView gpaTv;
  @NonNull public final LinearLayout gradeLayout;
  @NonNull public final TextView gradeTv;
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final TextView resultTv;
  @NonNull public final LinearLayout marksFmLayout;
  @NonNull public final TextView fmTv;
  @NonNull public final LinearLayout marksPmLayout;
  @NonNull public final TextView pmTv;
  @NonNull public final TextView omTv;
  @NonNull public final TextView percentageTv;
  @NonNull public final TextView rankSectionTv;
  @NonNull public final TextView rankClassTv;
  @NonNull public final TextView divisionTv;

  public FragmentTeacherMarkObtainedBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 22, null, sViewsWithIds));
  }

  private FragmentTeacherMarkObtainedBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    studentImg = (ImageView) bindings[1];
    name = (TextView) bindings[2];
    clz = (TextView) bindings[3];
    examName = (TextView) bindings[4];
    ring = (MarkRingView) bindings[5];
    markDetailRv = (RecyclerView) bindings[6];
    markDetailRvSecondary = (RecyclerView) bindings[7];
    gpaTv = (TextView) bindings[8];
    gradeLayout = (LinearLayout) bindings[9];
    gradeTv = (TextView) bindings[10];
    resultLayout = (LinearLayout) bindings[11];
    resultTv = (TextView) bindings[12];
    marksFmLayout = (LinearLayout) bindings[13];
    fmTv = (TextView) bindings[14];
    marksPmLayout = (LinearLayout) bindings[15];
    pmTv = (TextView) bindings[16];
    omTv = (TextView) bindings[17];
    percentageTv = (TextView) bindings[18];
    rankSectionTv = (TextView) bindings[19];
    rankClassTv = (TextView) bindings[20];
    divisionTv = (TextView) bindings[21];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentTeacherMarkObtainedBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_mark_obtained, null, false);
  }

  @NonNull
  public static FragmentTeacherMarkObtainedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_mark_obtained, parent, attachToParent);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
