package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/**
 * Holds view references only, with no includes and no bound variables, so c() has nothing to
 * write.
 */
public class LeaveRequestBinding2 extends LeaveRequestBindingBase {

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
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (Spinner) bindings[4]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * 0x1 is the only flag. g() reports true from the constructor's i() until the next c() clears
     * it.
     */
    @Override
    public void i() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
