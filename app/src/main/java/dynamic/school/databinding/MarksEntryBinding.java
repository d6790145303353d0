/*
 * Connects the marks entry page to one included app button layout. The page has a student name, a
 * status dropdown, fields for obtained marks and remarks, an attachment row with edit and download
 * buttons, and an image pager with previous and next arrows. The view fields are passed to the
 * HomeworkPagerBinding superclass, which the private constructor fills from a 17-entry array built
 * by mapBindings. invalidateAll() sets bit 0x2 and schedules a pass. executeBindings() then sets
 * the button's text to the submit string and runs the button's own bindings. The layout exposes no
 * variables, so setVariable() rejects every id.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;

public class MarksEntryBinding extends HomeworkPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots are reserved. The include lives inside the view at slot 1, is stored at
        // index 2 and is inflated from layout_app_button.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            1,
            new String[]{"layout_app_button"},
            new int[]{2},
            new int[]{R.layout.layout_app_button});
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 16 are read back by position in the super(...) call, and each index must
        // agree with the cast given there.
        sViewsWithIds.put(R.id.tvStudentName, 3);
        sViewsWithIds.put(R.id.tilStatus, 4);
        sViewsWithIds.put(R.id.actStatus, 5);
        sViewsWithIds.put(R.id.tilObainedMarks, 6);
        sViewsWithIds.put(R.id.tieObtainedMarks, 7);
        sViewsWithIds.put(R.id.tilRemarks, 8);
        sViewsWithIds.put(R.id.tieRemarks, 9);
        sViewsWithIds.put(R.id.relAttachment, 10);
        sViewsWithIds.put(R.id.tvAttachment, 11);
        sViewsWithIds.put(R.id.ibEdit, 12);
        sViewsWithIds.put(R.id.ibDownload, 13);
        sViewsWithIds.put(R.id.vpImage, 14);
        sViewsWithIds.put(R.id.ivPre, 15);
        sViewsWithIds.put(R.id.ivNext, 16);
    }


    /**
     * Bit 0x2 is the only flag used; invalidateAll() sets it and executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public MarksEntryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 17-entry array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MarksEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the superclass's parameter order, not index order. For example,
        // actStatus (index 5) comes first and tvStudentName (index 3) is second to last.
        super(bindingComponent, root, 1
            , (AutoCompleteTextView) bindings[5]
            , (AppButtonLayoutBinding) bindings[2]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (ViewPager) bindings[14]
            );
        // The app button is registered as a contained binding. invalidateAll(),
        // hasPendingBindings() and executeBindings() then use it without a null check.
        if (this.appButton != null) {
            setContainedBinding(this.appButton);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Because this sets 0x2, the first pass writes the submit label into the button.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 and invalidates the app button before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing them, so a pending 0x1 is
                // dropped. Invalidating the button as well means its own pending check reports
                // work.
                mDirtyFlags = 0x2L;
        }
        appButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true when either this binding or the app button has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock first, so an invalidateAll() arriving during this pass
     * is not lost. The label is read from resources only when 0x2 was set, which happens only
     * after invalidateAll(). The app button still goes through executeBindingsOn() on every pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The string comes from the root view's resources, so the label follows that view's
            // configuration, such as its locale.
            this.appButton.setButtonText(getRoot().getResources().getString(R.string.submit));
        }
        // This runs on every pass, so work pending inside the button is executed even when 0x2 was
        // clear.
        executeBindingsOn(appButton);
    }

    public static MarksEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.marks_entry_page, parent, attach);
    }

    /** The included layout is local field 0: a change reported by it marks dirty bit 0x1. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings() tests only 0x2. Bit 0x1 therefore just keeps hasPendingBindings() true
        // until the next pass clears it.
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
        // This layout has no variables, so every id is rejected.
        return false;
    }
}
