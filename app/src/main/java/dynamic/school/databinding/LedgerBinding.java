/*
 * Gives typed access to the ledger item's four text views and its nested RecyclerView. mapBindings
 * fills a six-entry array from the root using the ids in sViewsWithIds. The private constructor
 * casts each entry to its field, registers the binding on the root and calls invalidateAll().
 * Dirty bit 0x1 is set by invalidateAll(), read by hasPendingBindings() and cleared by
 * executeBindings(), each under the instance lock.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/**
 * Holds the ledger row views, with no includes or bound variables. The nested RecyclerView sits at
 * slot 5.
 */
public class LedgerBinding extends ViewDataBinding {

    public final RecyclerView rvChildCol1;
    public final TextView tvAmtTill;
    public final TextView tvOpeningAmt;
    public final TextView tvParticular;
    public final TextView tvPeriodAmt;

    protected LedgerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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

    /**
     * Slots follow the order of the puts: tvParticular 1, tvOpeningAmt 2, tvPeriodAmt 3, tvAmtTill
     * 4, rvChildCol1 5. The casts in the private constructor read these same indices.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvParticular, 1);
        sViewsWithIds.put(R.id.tvOpeningAmt, 2);
        sViewsWithIds.put(R.id.tvPeriodAmt, 3);
        sViewsWithIds.put(R.id.tvAmtTill, 4);
        sViewsWithIds.put(R.id.rvChildCol1, 5);
    }


    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x1 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public LedgerBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout and slots 1 to 5 come from the ids above, giving 6 in
        // all.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LedgerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering under the dataBinding tag id lets the library return this instance when
        // asked for the root view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, though 0x1 is the only bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers hold, so a flag set by invalidateAll() on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flags; no view here is written by a binding pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The view tree comes from R.layout.item_ledger. When attach is true it is also added to
     * parent.
     */
    public static LedgerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_ledger, parent, attach);
    }

    /**
     * No observed fields exist, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
