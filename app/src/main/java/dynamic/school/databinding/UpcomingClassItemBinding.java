package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_student_dashboard_upcoming_class.xml. */
public class UpcomingClassItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardClass, 1);
    sViewsWithIds.put(R.id.layoutClock, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
    sViewsWithIds.put(R.id.tvSubject, 4);
    sViewsWithIds.put(R.id.tvClass, 5);
    sViewsWithIds.put(R.id.ivTeacherPhoto, 6);
    sViewsWithIds.put(R.id.tvTeacherName, 7);
    sViewsWithIds.put(R.id.tvTeacherContact, 8);
    sViewsWithIds.put(R.id.tvBreaks, 9);
  }

  @NonNull public final MaterialCardView cardClass;
  @NonNull public final LinearLayout layoutClock;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvSubject;
  @NonNull public final TextView tvClass;
  @NonNull public final ImageView ivTeacherPhoto;
  @NonNull public final TextView tvTeacherName;
  @NonNull public final TextView tvTeacherContact;
  @NonNull public final TextView tvBreaks;

  public UpcomingClassItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private UpcomingClassItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    cardClass = (MaterialCardView) bindings[1];
    layoutClock = (LinearLayout) bindings[2];
    tvTime = (TextView) bindings[3];
    tvSubject = (TextView) bindings[4];
    tvClass = (TextView) bindings[5];
    ivTeacherPhoto = (ImageView) bindings[6];
    tvTeacherName = (TextView) bindings[7];
    tvTeacherContact = (TextView) bindings[8];
    tvBreaks = (TextView) bindings[9];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static UpcomingClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_student_dashboard_upcoming_class, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
