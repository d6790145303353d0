/*
 * Holds the views of the asset request list layout and drives one included spinner layout.
 * Construction maps the inflated view tree into an indexed array, keeps the scroll row, the list
 * and the spinner binding, and then calls invalidateAll(). That call marks bit 0x2 and schedules a
 * pass. The pass, executeBindings(), hides the spinner when 0x2 was set and then runs the
 * spinner's own pending bindings. mDirtyFlags is shared by every method and is only read or
 * written under the object's lock.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;

public class AssetRequestBinding extends ViewDataBinding {

    public final HorizontalScrollView hsvRequestType;
    public final SpinnerThreeLayoutBinding spinnerThree;
    public final RecyclerView rvAssetRequestListDateWise;

    protected AssetRequestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , HorizontalScrollView hsvRequestType
            , SpinnerThreeLayoutBinding spinnerThree
            , RecyclerView rvAssetRequestListDateWise
            ) {
        super(bindingComponent, root, localFieldCount);
        this.hsvRequestType = hsvRequestType;
        this.spinnerThree = spinnerThree;
        this.rvAssetRequestListDateWise = rvAssetRequestListDateWise;
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots (0 to 4) are reserved. The include lives inside the view at slot 1, is stored
        // at index 2 and is inflated from layout_spinner_three.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1,
            new String[]{"layout_spinner_three"},
            new int[]{2},
            new int[]{R.layout.layout_spinner_three});
        sViewsWithIds = new SparseIntArray();
        // The scroll row and the list are found by id and stored at indices 3 and 4. The private
        // constructor reads back exactly these indices, so the two must agree.
        sViewsWithIds.put(R.id.hsvRequestType, 3);
        sViewsWithIds.put(R.id.rvAssetRequestListDateWise, 4);
    }


    public long mDirtyFlags = -1L;

    public AssetRequestBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of five entries, matching the size given to
        // IncludedLayouts. The private constructor then casts each entry by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssetRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single included binding that onFieldChange()
        // watches as field 0.
        this(bindingComponent, root, 1
            , (HorizontalScrollView) bindings[3]
            , (SpinnerThreeLayoutBinding) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // The spinner is registered as a contained binding here. invalidateAll() and
        // hasPendingBindings() below then call it without a null check.
        if (this.spinnerThree != null) {
            setContainedBinding(this.spinnerThree);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting 0x2 here means the first pass hides the spinner before anything else changes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing them, so a pending 0x1 is
                // dropped. The pass that follows runs with 0x2 set.
                mDirtyFlags = 0x2L;
        }
        spinnerThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then the spinner's. Work pending in
            // either one counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spinnerThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 8 is View.GONE, so the included spinner is hidden on each full invalidate (flag 0x2). The
     * flags are cleared under the lock before this, so an invalidateAll() arriving during the pass is kept for
     * a later one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.spinnerThree.setSpinnerVisibility(8);
        }
        // This runs on every pass, after the visibility call, so whatever the spinner has pending
        // is executed now.
        executeBindingsOn(spinnerThree);
    }

    public static AssetRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.asset_request_list, parent, attach);
    }

    /** The included layout is local field 0: a change reported by it marks dirty bit 0x1. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) from field 0 counts. executeBindings() tests only
        // 0x2, so bit 0x1 just keeps hasPendingBindings() true until the next pass clears it.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no bindable variables, so every id is reported as not accepted.
        return false;
    }
}
