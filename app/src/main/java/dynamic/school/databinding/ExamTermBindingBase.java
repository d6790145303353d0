package dynamic.school.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the exam term layout: its tabs, pagers and the included spinner.
 */
public abstract class ExamTermBindingBase extends ViewDataBinding {

    public final SpinnerThreeLayoutBinding spinnerThree;
    public final TabLayout tabLayout;
    public final TabLayout tlExamTerm;
    public final ViewPager2 viewPager;
    public final ViewPager vpExamTerm;

    protected ExamTermBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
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
}
