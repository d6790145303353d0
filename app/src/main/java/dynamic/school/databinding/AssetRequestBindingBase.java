package dynamic.school.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the asset request list layout that its binding reads.
 */
public abstract class AssetRequestBindingBase extends ViewDataBinding {

    public final HorizontalScrollView hsvRequestType;
    public final SpinnerThreeLayoutBinding spinnerThree;
    public final RecyclerView rvAssetRequestListDateWise;

    protected AssetRequestBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , HorizontalScrollView hsvRequestType
            , SpinnerThreeLayoutBinding spinnerThree
            , RecyclerView rvAssetRequestListDateWise
            ) {
        super(bindingComponent, root, localFieldCount);
        this.hsvRequestType = hsvRequestType;
        this.spinnerThree = spinnerThree;
        this.rvAssetRequestListDateWise = rvAssetRequestListDateWise;
    }
}
