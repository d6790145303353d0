/*
 * Holds the fee-details card's title, view-details button and summary text, and writes the fee
 * summary into the summary view. Unlike the rebind-based bindings, setFeeSummary updates the view
 * at once on the calling thread. The data-binding overrides do nothing, so rebinding or
 * invalidating never refreshes the text.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dynamic.school.data.model.studentmodel.FeeSummaryModel;
import dynamic.school.re.zisHetPip2.R;

/** The views of layout/include_fee_details.xml. */
public class FeeDetailsLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvFeeTitle, 1);
    sViewsWithIds.put(R.id.btnViewDetails, 2);
    sViewsWithIds.put(R.id.tvFeeSummary, 3);
  }

  @NonNull public final TextView tvFeeTitle;
  @NonNull public final MaterialButton btnViewDetails;
  @NonNull public final TextView tvFeeSummary;
  @Nullable private FeeSummaryModel feeSummary;

  public FeeDetailsLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private FeeDetailsLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvFeeTitle = (TextView) bindings[1];
    btnViewDetails = (MaterialButton) bindings[2];
    tvFeeSummary = (TextView) bindings[3];
    root.setTag(null);
    // There is no invalidateAll here, so the summary view keeps the text the layout gives it until
    // setFeeSummary is called.
    setRootTag(root);
  }

  @NonNull
  public static FeeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.include_fee_details, parent, attach);
  }

  @Nullable
  public FeeSummaryModel getFeeSummary() { return feeSummary; }

  /** Shows the fee totals: total, paid and due. */
  public void setFeeSummary(@Nullable FeeSummaryModel feeSummary) {
    this.feeSummary = feeSummary;
    // Formats with the English locale so the decimal separator is a dot on every device. Each
    // amount is rounded to two places: a total of 1500.5, paid 1000 and due 500.5 give "Total:
    // 1500.50  Paid: 1000.00  Due: 500.50". A null model clears the text.
    tvFeeSummary.setText(feeSummary == null ? null : String.format(java.util.Locale.ENGLISH,
        "Total: %.2f  Paid: %.2f  Due: %.2f", feeSummary.getTotalFee(), feeSummary.getPaid(), feeSummary.getDues()));
  }

  /**
   * The layout declares no variables, so these overrides report no pending bindings and refuse
   * every setVariable call.
   */
  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
