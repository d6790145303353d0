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

/** The views of layout/item_admin_sales_register.xml. */
public class ItemAdminSalesRegisterBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.voucherDate, 1);
    sViewsWithIds.put(R.id.voucherNo, 2);
    sViewsWithIds.put(R.id.partyName, 3);
    sViewsWithIds.put(R.id.productAmount, 4);
    sViewsWithIds.put(R.id.invoiceAmount, 5);
    sViewsWithIds.put(R.id.vatAmount, 6);
  }

  @NonNull public final TextView voucherDate;
  @NonNull public final TextView voucherNo;
  @NonNull public final TextView partyName;
  @NonNull public final TextView productAmount;
  @NonNull public final TextView invoiceAmount;
  @NonNull public final TextView vatAmount;

  public ItemAdminSalesRegisterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
  }

  private ItemAdminSalesRegisterBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    voucherDate = (TextView) bindings[1];
    voucherNo = (TextView) bindings[2];
    partyName = (TextView) bindings[3];
    productAmount = (TextView) bindings[4];
    invoiceAmount = (TextView) bindings[5];
    vatAmount = (TextView) bindings[6];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemAdminSalesRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_admin_sales_register, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
