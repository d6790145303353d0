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

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_image_type_objective_question.xml. */
public class ItemImageTypeObjectiveQuestionBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.tvOrderNo, 2);
    sViewsWithIds.put(R.id.holderMaterialCheckBox, 3);
  }

  @NonNull public final ImageView imageView;
  @NonNull public final TextView tvOrderNo;
  @NonNull public final ImageView holderMaterialCheckBox;

  public ItemImageTypeObjectiveQuestionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ItemImageTypeObjectiveQuestionBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    imageView = (ImageView) bindings[1];
    tvOrderNo = (TextView) bindings[2];
    holderMaterialCheckBox = (ImageView) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemImageTypeObjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_image_type_objective_question, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
