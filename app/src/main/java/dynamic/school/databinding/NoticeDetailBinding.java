/*
 * Gives typed access to the notice detail views: a logo, a title, an image, a WebView and a footer
 * image. The public constructor has mapBindings collect the root and the five id'd views into six
 * slots. The private constructor casts each slot to its field, tags the root with the binding and
 * calls invalidateAll(), which sets dirty bit 0x1 and requests a pass. That pass only clears the
 * bit and writes nothing to these views.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dynamic.school.re.zisHetPip2.R;

/**
 * Holds references to the notice detail views. Nothing is bound through expressions, so executeBindings() only
 * clears the flags.
 */
public class NoticeDetailBinding extends ViewDataBinding {

    public final ImageView ivFooter;
    public final ImageView ivImage;
    public final CircleImageView ivLogo;
    public final TextView tvTitle;
    public final WebView webView;

    protected NoticeDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivFooter
            , ImageView ivImage
            , CircleImageView ivLogo
            , TextView tvTitle
            , WebView webView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFooter = ivFooter;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Maps each id to its slot: ivLogo 1, tvTitle 2, ivImage 3, webView 4, ivFooter 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.ivFooter, 5);
    }


    /**
     * -1 sets every bit, but invalidateAll() in the constructor replaces it with 0x1, so
     * afterwards only that bit is used.
     */
    public long mDirtyFlags = -1L;

    public NoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No includes. Slot 0 is the root ConstraintLayout, and slots 1 to 5 are the ids listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast type must match the view found at its slot. For example, slot 1 is cast to
        // CircleImageView for ivLogo, so a layout with another view type there fails here with a
        // ClassCastException.
        this(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under the library's dataBinding tag id so the binding can be looked up from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with hasPendingBindings() and executeBindings() on
        // the same flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between invalidateAll() and the next executeBindings(), since nothing else sets a flag.
     */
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
        // The flags are cleared without being read first, since no view depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static NoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.notice_detail, parent, attach);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable ids; false tells the caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
