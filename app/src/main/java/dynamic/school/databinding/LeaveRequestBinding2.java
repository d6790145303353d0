/*
 * Gives typed access to five views of the leave request list layout, plus its root. The public
 * constructor has mapBindings walk the root into a six-entry array, using the ids in sViewsWithIds
 * to place each view. The private constructor casts each entry to its field by slot, tags the root
 * with this binding and marks it dirty. A binding pass only clears that mark, since no variable or
 * observed field is registered.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/**
 * Holds view references only, with no includes and no bound variables, so executeBindings() has nothing to
 * write.
 */
public class LeaveRequestBinding2 extends ViewDataBinding {

    /**
     * Each field is filled from the slot that sViewsWithIds gives its id, for example clTop from
     * slot 1 and rvLeaveRequest from slot 5.
     */
    public final ConstraintLayout clTop;
    public final LinearLayout ll2;
    public final RecyclerView rvLeaveRequest;
    public final Spinner sp1;
    public final TextView tvTotalLeaveRequest;

    protected LeaveRequestBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clTop
            , LinearLayout ll2
            , RecyclerView rvLeaveRequest
            , Spinner sp1
            , TextView tvTotalLeaveRequest
            ) {
        super(bindingComponent, root, localFieldCount);
        this.clTop = clTop;
        this.ll2 = ll2;
        this.rvLeaveRequest = rvLeaveRequest;
        this.sp1 = sp1;
        this.tvTotalLeaveRequest = tvTotalLeaveRequest;
    }

    /**
     * Maps a view id to its slot in the array mapBindings returns. The private constructor's casts
     * rely on these numbers, so a change here must be matched there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.tvTotalLeaveRequest, 2);
        sViewsWithIds.put(R.id.ll2, 3);
        sViewsWithIds.put(R.id.sp1, 4);
        sViewsWithIds.put(R.id.rvLeaveRequest, 5);
    }


    public long mDirtyFlags = -1L;

    public LeaveRequestBinding2(DataBindingComponent bindingComponent, View root) {
        // No includes table is passed. The 6 slots are the root (0) plus the five ids listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LeaveRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount, so there is no local field slot for onFieldChange to report
        // on.
        this(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (Spinner) bindings[4]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id so it can be
        // found from the view. invalidateAll() then sets the flag and schedules the first pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag. hasPendingBindings() reports true from the constructor's invalidateAll() until the next executeBindings() clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static LeaveRequestBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.leave_request_list, parent, attach);
    }

    /**
     * Returns false for every change, as this binding registers no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id with false, since no variable is bound by this class.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
