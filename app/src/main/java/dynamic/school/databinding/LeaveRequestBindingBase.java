package dynamic.school.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the leave request list layout.
 */
public abstract class LeaveRequestBindingBase extends ViewDataBinding {

    public final ConstraintLayout clTop;
    public final LinearLayout ll2;
    public final RecyclerView rvLeaveRequest;
    public final Spinner sp1;
    public final TextView tvTotalLeaveRequest;

    protected LeaveRequestBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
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
}
