package dynamic.school.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the notice detail layout.
 */
public abstract class NoticeDetailBindingBase extends ViewDataBinding {

    public final ImageView ivFooter;
    public final ImageView ivImage;
    public final CircleImageView ivLogo;
    public final TextView tvTitle;
    public final WebView webView;

    protected NoticeDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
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
}
