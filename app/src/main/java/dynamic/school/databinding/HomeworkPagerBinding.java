/*
 * Holds the views of a marks entry page for a concrete subclass to build: the constructor receives
 * each view or included binding and stores it in a final field. The class keeps no data variable
 * and binds nothing itself.
 */
package dynamic.school.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of a marks entry page. The page's image pager (id vpImage) is the field viewPager,
 * the name the pager's click handling reads.
 */
public abstract class HomeworkPagerBinding extends ViewDataBinding {

    public final AutoCompleteTextView actStatus;
    /**
     * An included binding, not a view; its own views are reached through it.
     */
    public final AppButtonLayoutBinding appButton;
    public final ImageButton ibDownload;
    public final ImageButton ibEdit;
    public final ImageView ivNext;
    public final ImageView ivPre;
    public final ConstraintLayout relAttachment;
    public final TextInputEditText tieObtainedMarks;
    public final TextInputEditText tieRemarks;
    public final TextInputLayout tilObainedMarks;
    public final TextInputLayout tilRemarks;
    public final TextInputLayout tilStatus;
    public final TextView tvAttachment;
    public final TextView tvStudentName;
    public final ViewPager viewPager;

    /**
     * Arguments are stored in parameter order. Several share a type, such as tieObtainedMarks and
     * tieRemarks or the three TextInputLayouts, so a swapped pair compiles and wires the wrong
     * view.
     */
    protected HomeworkPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AutoCompleteTextView actStatus
            , AppButtonLayoutBinding appButton
            , ImageButton ibDownload
            , ImageButton ibEdit
            , ImageView ivNext
            , ImageView ivPre
            , ConstraintLayout relAttachment
            , TextInputEditText tieObtainedMarks
            , TextInputEditText tieRemarks
            , TextInputLayout tilObainedMarks
            , TextInputLayout tilRemarks
            , TextInputLayout tilStatus
            , TextView tvAttachment
            , TextView tvStudentName
            , ViewPager viewPager
            ) {
        // localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields a
        // subclass may watch.
        super(bindingComponent, root, localFieldCount);
        this.actStatus = actStatus;
        this.appButton = appButton;
        this.ibDownload = ibDownload;
        this.ibEdit = ibEdit;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.relAttachment = relAttachment;
        this.tieObtainedMarks = tieObtainedMarks;
        this.tieRemarks = tieRemarks;
        this.tilObainedMarks = tilObainedMarks;
        this.tilRemarks = tilRemarks;
        this.tilStatus = tilStatus;
        this.tvAttachment = tvAttachment;
        this.tvStudentName = tvStudentName;
        // Each field is exactly what the subclass passed, null included.
        this.viewPager = viewPager;
    }
}
