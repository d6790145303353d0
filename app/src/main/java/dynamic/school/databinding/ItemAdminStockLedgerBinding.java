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

/** The views of layout/item_admin_stock_ledger.xml. */
public class ItemAdminStockLedgerBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.productName, 1);
    sViewsWithIds.put(R.id.productCode, 2);
    sViewsWithIds.put(R.id.productAlias, 3);
    sViewsWithIds.put(R.id.baseUnit, 4);
    sViewsWithIds.put(R.id.openingQty, 5);
    sViewsWithIds.put(R.id.openingRate, 6);
    sViewsWithIds.put(R.id.openingAmt, 7);
    sViewsWithIds.put(R.id.inQty, 8);
    sViewsWithIds.put(R.id.inRate, 9);
    sViewsWithIds.put(R.id.inAmt, 10);
    sViewsWithIds.put(R.id.outQty, 11);
    sViewsWithIds.put(R.id.outRate, 12);
    sViewsWithIds.put(R.id.outAmt, 13);
    sViewsWithIds.put(R.id.balanceQty, 14);
    sViewsWithIds.put(R.id.balanceRate, 15);
    sViewsWithIds.put(R.id.balanceAmt, 16);
  }

  @NonNull public final TextView productName;
  @NonNull public final TextView productCode;
  @NonNull public final TextView productAlias;
  @NonNull public final TextView baseUnit;
  @NonNull public final TextView openingQty;
  @NonNull public final TextView openingRate;
  @NonNull public final TextView openingAmt;
  @NonNull public final TextView inQty;
  @NonNull public final TextView inRate;
  @NonNull public final TextView inAmt;
  @NonNull public final TextView outQty;
  @NonNull public final TextView outRate;
  @NonNull public final TextView outAmt;
  @NonNull public final TextView balanceQty;
  @NonNull public final TextView balanceRate;
  @NonNull public final TextView balanceAmt;

  public ItemAdminStockLedgerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 17, null, sViewsWithIds));
  }

  private ItemAdminStockLedgerBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    productName = (TextView) bindings[1];
    productCode = (TextView) bindings[2];
    productAlias = (TextView) bindings[3];
    baseUnit = (TextView) bindings[4];
    openingQty = (TextView) bindings[5];
    openingRate = (TextView) bindings[6];
    openingAmt = (TextView) bindings[7];
    inQty = (TextView) bindings[8];
    inRate = (TextView) bindings[9];
    inAmt = (TextView) bindings[10];
    outQty = (TextView) bindings[11];
    outRate = (TextView) bindings[12];
    outAmt = (TextView) bindings[13];
    balanceQty = (TextView) bindings[14];
    balanceRate = (TextView) bindings[15];
    balanceAmt = (TextView) bindings[16];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemAdminStockLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_admin_stock_ledger, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
