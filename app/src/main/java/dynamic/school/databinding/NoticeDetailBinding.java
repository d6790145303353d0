package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dynamic.school.re.zisHetPip2.R;

/**
 * Holds references to the notice detail views. Nothing is bound through expressions, so c() only
 * clears the flags.
 */
public class NoticeDetailBinding extends NoticeDetailBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.ivFooter, 5);
    }


    public long mDirtyFlags = -1L;

    public NoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No includes. Slot 0 is the root ConstraintLayout, and slots 1 to 5 are the ids listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    @Override
    public void i() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n();
    }

    /**
     * Returns true only between i() and the next c(), since nothing else sets a flag.
     */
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
