package dynamic.school.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a ledger row.
 */
public abstract class LedgerBindingBase extends ViewDataBinding {

    public final RecyclerView rvChildCol1;
    public final TextView tvAmtTill;
    public final TextView tvOpeningAmt;
    public final TextView tvParticular;
    public final TextView tvPeriodAmt;

    protected LedgerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView rvChildCol1
            , TextView tvAmtTill
            , TextView tvOpeningAmt
            , TextView tvParticular
            , TextView tvPeriodAmt
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rvChildCol1 = rvChildCol1;
        this.tvAmtTill = tvAmtTill;
        this.tvOpeningAmt = tvOpeningAmt;
        this.tvParticular = tvParticular;
        this.tvPeriodAmt = tvPeriodAmt;
    }
}
