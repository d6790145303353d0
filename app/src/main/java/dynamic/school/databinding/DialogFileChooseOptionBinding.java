package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/dialog_file_choose_option.xml. */
public class DialogFileChooseOptionBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnCamera, 1);
    sViewsWithIds.put(R.id.btnGallery, 2);
  }

  @NonNull public final TextView btnCamera;
  @NonNull public final TextView btnGallery;

  public DialogFileChooseOptionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private DialogFileChooseOptionBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    btnCamera = (TextView) bindings[1];
    btnGallery = (TextView) bindings[2];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static DialogFileChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_file_choose_option, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
