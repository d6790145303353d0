/*
 * Holds the exam term screen's two tab layouts, two pagers and one included spinner layout. It
 * forwards invalidation and binding passes to that spinner. The constructor maps the root into a
 * six-entry array, stores the views by index, registers the spinner and calls invalidateAll() so
 * that a first pass is scheduled. No expression in this layout reads the flags, so a pass only
 * clears them and runs the spinner's bindings. mDirtyFlags is touched only under the object's
 * lock.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;

public class ExamTermBinding extends ViewDataBinding {

    public final SpinnerThreeLayoutBinding spinnerThree;
    public final TabLayout tabLayout;
    public final TabLayout tlExamTerm;
    public final ViewPager2 viewPager;
    public final ViewPager vpExamTerm;

    protected ExamTermBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SpinnerThreeLayoutBinding spinnerThree
            , TabLayout tabLayout
            , TabLayout tlExamTerm
            , ViewPager2 viewPager
            , ViewPager vpExamTerm
            ) {
        super(bindingComponent, root, localFieldCount);
        this.spinnerThree = spinnerThree;
        this.tabLayout = tabLayout;
        this.tlExamTerm = tlExamTerm;
        this.viewPager = viewPager;
        this.vpExamTerm = vpExamTerm;
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are reserved. The root at slot 0 is also the container of the include, which
        // is stored at index 1 and inflated from layout_spinner_three.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[]{"layout_spinner_three"},
            new int[]{1},
            new int[]{R.layout.layout_spinner_three});
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 5 must match the casts in the private constructor. A mismatch, such as a
        // pager index given to a TabLayout cast, would throw ClassCastException at inflation.
        sViewsWithIds.put(R.id.tlExamTerm, 2);
        sViewsWithIds.put(R.id.vpExamTerm, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }


    public long mDirtyFlags = -1L;

    public ExamTermBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the six-entry array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExamTermBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two tab layout and pager pairs are kept. tlExamTerm is index 2 and tabLayout is index 4,
        // so swapping those two casts would still compile but bind the wrong tabs.
        this(bindingComponent, root, 1
            , (SpinnerThreeLayoutBinding) bindings[1]
            , (TabLayout) bindings[4]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[5]
            , (ViewPager) bindings[3]
            );
        // The spinner is registered as a contained binding. The methods below call into it without
        // checking for null.
        if (this.spinnerThree != null) {
            setContainedBinding(this.spinnerThree);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This schedules the first pass, which runs the spinner's bindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 and invalidates the spinner before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags, dropping any pending 0x1. The call to the
                // spinner makes its own pending check report work too.
                mDirtyFlags = 0x2L;
        }
        spinnerThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true when this binding's flags are nonzero or when the spinner still
            // has work.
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
     * No view of this binding depends on the flags, so they are only cleared. The included spinner
     * still goes through executeBindingsOn() on every pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // In Java a long write is not guaranteed to be atomic. Clearing the flags therefore
            // happens under the same lock that invalidateAll() and onFieldChange() use to set
            // them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(spinnerThree);
    }

    public static ExamTermBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates exam_term through DataBindingUtil. The attach argument decides whether the new
        // root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.exam_term, parent, attach);
    }

    /** The included layout is local field 0: a change reported by it marks dirty bit 0x1. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings() never tests bit 0x1. It only makes hasPendingBindings() report true
        // until the next pass clears the flags.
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
        // This layout has no bindable variables, so every id is rejected.
        return false;
    }
}
