/*
 * Renders one StudentProfileResModel onto the student profile fragment. It keeps five included
 * layouts in step with this binding: personal, parents, address, bus route and fee details. The
 * constructor maps the inflated tree into an 80-entry array, hands most views to the superclass by
 * index, keeps three text views of its own, registers the includes and schedules a first pass.
 * setProfile() and setVariable() store the model and request a pass. executeBindings() then builds
 * labelled strings from the model's fields, loads the photo and signature images, sets the texts
 * and forwards the model to four includes before running all five.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.puskal.oniondiagram.OnionDiagramView;

import de.hdodenhof.circleimageview.CircleImageView;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.DatePickerHelper;

/**
 * Binds a StudentProfileResModel onto the student profile screen and passes it on to four of its
 * five included layouts. Two dirty bits are used: 0x20 marks a new profile and 0x40 marks a full
 * invalidate. executeBindings() rebinds when either one is set.
 */
public class StudentProfileBinding2 extends StudentProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighty slots are reserved. The container at index 10 holds four includes at indices 14
        // to 17, and the container at index 1 holds the fee details include at index 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(80);
        sIncludes.setIncludes(
            10,
            new String[]{"layout_vp_student_personal_info", "layout_vp_student_parents_info", "layout_vp_student_address", "layout_vp_student_bus_route"},
            new int[]{14, 15, 16, 17},
            new int[]{R.layout.layout_vp_student_personal_info, R.layout.layout_vp_student_parents_info, R.layout.layout_vp_student_address, R.layout.layout_vp_student_bus_route});
        sIncludes.setIncludes(
            1,
            new String[]{"include_fee_details"},
            new int[]{18},
            new int[]{R.layout.include_fee_details});
        sViewsWithIds = new SparseIntArray();
        // The library view is mapped by id alone (index 13). It is therefore passed on as a plain
        // View, not as a nested binding, and no invalidate or rebind reaches it.
        sViewsWithIds.put(R.id.layout_vp_student_library, 13);
        // Indices 19 to 79 are read back by position in super(...), and each one must agree with
        // the cast it receives there.
        sViewsWithIds.put(R.id.card1, 19);
        sViewsWithIds.put(R.id.ivEditStudentPic, 20);
        sViewsWithIds.put(R.id.tvAttendanceStatus, 21);
        sViewsWithIds.put(R.id.tvRegdNum, 22);
        sViewsWithIds.put(R.id.linCardFooter, 23);
        sViewsWithIds.put(R.id.card2, 24);
        sViewsWithIds.put(R.id.tlStudentDetails, 25);
        sViewsWithIds.put(R.id.tiPersonalInfo, 26);
        sViewsWithIds.put(R.id.tiGuardianInfo, 27);
        sViewsWithIds.put(R.id.tiAddressInfo, 28);
        sViewsWithIds.put(R.id.tiBusRouteInfo, 29);
        sViewsWithIds.put(R.id.cvAttendance, 30);
        sViewsWithIds.put(R.id.tv20, 31);
        sViewsWithIds.put(R.id.tvPercentage, 32);
        sViewsWithIds.put(R.id.pbCurrentMonthAttendance, 33);
        sViewsWithIds.put(R.id.tvYearlyAttendance, 34);
        sViewsWithIds.put(R.id.tvYearlyAttendancePercentage, 35);
        sViewsWithIds.put(R.id.pbCurrentYearAttendance, 36);
        sViewsWithIds.put(R.id.ibMore, 37);
        sViewsWithIds.put(R.id.cvExamMarks, 38);
        sViewsWithIds.put(R.id.tv30, 39);
        sViewsWithIds.put(R.id.tv31, 40);
        sViewsWithIds.put(R.id.tv32, 41);
        sViewsWithIds.put(R.id.tv33, 42);
        sViewsWithIds.put(R.id.tv34, 43);
        sViewsWithIds.put(R.id.barrier1, 44);
        sViewsWithIds.put(R.id.tvUnitTest, 45);
        sViewsWithIds.put(R.id.tvMonthlyTest, 46);
        sViewsWithIds.put(R.id.tvTerminalExam, 47);
        sViewsWithIds.put(R.id.tvFinalExam, 48);
        sViewsWithIds.put(R.id.barrier2, 49);
        sViewsWithIds.put(R.id.viewOnion, 50);
        sViewsWithIds.put(R.id.tvTotalPercentage, 51);
        sViewsWithIds.put(R.id.btnPass, 52);
        sViewsWithIds.put(R.id.cvSignature, 53);
        sViewsWithIds.put(R.id.tv67, 54);
        sViewsWithIds.put(R.id.cvHomework, 55);
        sViewsWithIds.put(R.id.tv40, 56);
        sViewsWithIds.put(R.id.tv41, 57);
        sViewsWithIds.put(R.id.pbHomework, 58);
        sViewsWithIds.put(R.id.tv42, 59);
        sViewsWithIds.put(R.id.pbPending, 60);
        sViewsWithIds.put(R.id.tv43, 61);
        sViewsWithIds.put(R.id.pbRedo, 62);
        sViewsWithIds.put(R.id.cvAssignment, 63);
        sViewsWithIds.put(R.id.tv50, 64);
        sViewsWithIds.put(R.id.tv51, 65);
        sViewsWithIds.put(R.id.tv52, 66);
        sViewsWithIds.put(R.id.tv53, 67);
        sViewsWithIds.put(R.id.barrier51, 68);
        sViewsWithIds.put(R.id.pieAssignments, 69);
        sViewsWithIds.put(R.id.tvAssignmentPecentage, 70);
        sViewsWithIds.put(R.id.tv59, 71);
        sViewsWithIds.put(R.id.cvOnline, 72);
        sViewsWithIds.put(R.id.tv60, 73);
        sViewsWithIds.put(R.id.lineChart, 74);
        sViewsWithIds.put(R.id.card3, 75);
        sViewsWithIds.put(R.id.tlStudy, 76);
        sViewsWithIds.put(R.id.tiLibrary, 77);
        sViewsWithIds.put(R.id.tiDocuments, 78);
        sViewsWithIds.put(R.id.tiLms, 79);
    }


    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x40 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView tvClassAndSection;
    public final TextView tvBloodGroup;
    public final TextView tvHouseName;

    public StudentProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the 80-entry array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    private StudentProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match the five included bindings, which is the range 0 to 4 that
        // onFieldChange() accepts. Arguments follow the superclass's parameter order, not index
        // order.
        super(bindingComponent, root, 5
            , (Barrier) bindings[44]
            , (Barrier) bindings[49]
            , (Barrier) bindings[68]
            , (TextView) bindings[52]
            , (MaterialCardView) bindings[19]
            , (MaterialCardView) bindings[24]
            , (MaterialCardView) bindings[75]
            , (MaterialCardView) bindings[63]
            , (MaterialCardView) bindings[30]
            , (MaterialCardView) bindings[38]
            , (MaterialCardView) bindings[55]
            , (MaterialCardView) bindings[72]
            , (MaterialCardView) bindings[53]
            , (ImageButton) bindings[37]
            , (FeeDetailsLayoutBinding) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[11]
            , (CircleImageView) bindings[2]
            , (PersonalInfoLayoutBinding) bindings[14]
            , (ParentsInfoLayoutBinding) bindings[15]
            , (View) bindings[13]
            , (AddressInfoLayoutBinding) bindings[16]
            , (BusRouteLayoutBinding) bindings[17]
            , (LinearLayout) bindings[23]
            , (LineChart) bindings[74]
            , (ProgressBar) bindings[33]
            , (ProgressBar) bindings[36]
            , (ProgressBar) bindings[58]
            , (ProgressBar) bindings[60]
            , (ProgressBar) bindings[62]
            , (PieChart) bindings[69]
            , (TabItem) bindings[28]
            , (TabItem) bindings[29]
            , (TabItem) bindings[78]
            , (TabItem) bindings[27]
            , (TabItem) bindings[77]
            , (TabItem) bindings[79]
            , (TabItem) bindings[26]
            , (TabLayout) bindings[25]
            , (TabLayout) bindings[76]
            , (TextView) bindings[31]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[59]
            , (TextView) bindings[61]
            , (TextView) bindings[64]
            , (TextView) bindings[65]
            , (TextView) bindings[66]
            , (TextView) bindings[67]
            , (TextView) bindings[71]
            , (TextView) bindings[73]
            , (TextView) bindings[54]
            , (TextView) bindings[70]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[48]
            , (TextView) bindings[46]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[47]
            , (TextView) bindings[51]
            , (TextView) bindings[45]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (OnionDiagramView) bindings[50]
            );
        // The included bindings are null-checked here, but invalidateAll(), hasPendingBindings() and executeBindings() call into all five
        // without a check, so each include must be present in the layout.
        if (this.feeDetails != null) {
            // The includes are registered as contained bindings so that they belong to this
            // binding's pass cycle.
            setContainedBinding(this.feeDetails);
        }
        // The tags are cleared on each view that executeBindings() writes to, once that view has
        // been mapped.
        this.ivSignature.setTag(null);
        this.ivPhoto.setTag(null);
        if (this.personalInfo != null) {
            setContainedBinding(this.personalInfo);
        }
        if (this.parentsInfo != null) {
            setContainedBinding(this.parentsInfo);
        }
        if (this.addressInfo != null) {
            setContainedBinding(this.addressInfo);
        }
        if (this.busRoute != null) {
            setContainedBinding(this.busRoute);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[10]).setTag(null);
        ((ConstraintLayout) bindings[12]).setTag(null);
        // The three text views declared in this class come from indices 7 to 9. They are final, so
        // they must be assigned here in the constructor.
        this.tvClassAndSection = (TextView) bindings[7];
        this.tvClassAndSection.setTag(null);
        this.tvBloodGroup = (TextView) bindings[8];
        this.tvBloodGroup.setTag(null);
        this.tvHouseName = (TextView) bindings[9];
        this.tvHouseName.setTag(null);
        // These inherited text views are also written by executeBindings(), so their tags are
        // cleared the same way.
        this.tvBoardRegNo.setTag(null);
        this.tvRollNo.setTag(null);
        this.tvStudentId.setTag(null);
        this.tvName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets 0x40, so the first pass fills every view even before setProfile() has been
        // called, using whatever profile is stored then.
        invalidateAll();
    }

    /**
     * Marks a full invalidate. The flags are replaced with 0x40, not OR-ed, and each included
     * binding is invalidated before requestRebind() is called on this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags drops pending bits, including 0x20 from an earlier
                // setProfile(). That profile is still bound, because executeBindings() tests the
                // combined mask 0x60.
                mDirtyFlags = 0x40L;
        }
        // All five includes are invalidated, so each one's pending check below also reports work.
        busRoute.invalidateAll();
        addressInfo.invalidateAll();
        personalInfo.invalidateAll();
        parentsInfo.invalidateAll();
        feeDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each include in turn. The first one with
            // work left returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (busRoute.hasPendingBindings()) {
            return true;
        }
        if (addressInfo.hasPendingBindings()) {
            return true;
        }
        if (personalInfo.hasPendingBindings()) {
            return true;
        }
        if (parentsInfo.hasPendingBindings()) {
            return true;
        }
        if (feeDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The profile is stored before 0x20 is set, so a executeBindings() pass that sees the bit always reads the
     * new value.
     */
    @Override
    public void setProfile(dynamic.school.data.model.studentmodel.StudentProfileResModel profile) {
        // Stored on the field shared with executeBindings(), which reads it once per pass.
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Listeners of BR.profile are told first. requestRebind() then schedules the pass that
        // reads the new value.
        notifyPropertyChanged(BR.profile);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The profile is read once into a local variable, so a setProfile() during the pass cannot
        // mix two models. That later call sets 0x20 again after the flags were cleared, which
        // schedules another pass.
        dynamic.school.data.model.studentmodel.StudentProfileResModel profile = this.profile;
        java.lang.String profileClassName = null;
        java.lang.String profileHouseName = null;
        java.lang.String profileSignaturePath = null;
        java.lang.String profileBoardRegNo = null;
        // The int fields start at 0, so with a null profile the roll number and student id show
        // their labels followed by 0.
        int profileRollNo = 0;
        int profileStudentId = 0;
        java.lang.String profileSectionName = null;
        java.lang.String profilePhotoPath = null;
        java.lang.String profileBloodGroup = null;
        java.lang.String profileName = null;
        java.lang.String rollNoText = null;
        java.lang.String studentIdText = null;
        java.lang.String classAndSectionText = null;

        // 0x60 is 0x20 | 0x40, so this block runs after setProfile() or invalidateAll(). Bits 0x1
        // to 0x10, which come from the includes, skip it on their own. With a null profile the
        // getters below are skipped, but the labelled strings are still built, and Java
        // concatenation turns each null field into "null".
        if ((dirtyFlags & 0x60L) != 0) {



                // Each field is read once here. The labelled strings below combine a resource
                // label with the raw value, and house name, blood group and class put a newline
                // between the two.
                if (profile != null) {
                    // read profile.className
                    profileClassName = profile.getClassName();
                    // read profile.houseName
                    profileHouseName = profile.getHouseName();
                    // read profile.signaturePath
                    profileSignaturePath = profile.getSignaturePath();
                    // read profile.boardRegNo
                    profileBoardRegNo = profile.getBoardRegNo();
                    // read profile.rollNo
                    profileRollNo = profile.getRollNo();
                    // read profile.studentId
                    profileStudentId = profile.getStudentId();
                    // read profile.sectionName
                    profileSectionName = profile.getSectionName();
                    // read profile.photoPath
                    profilePhotoPath = profile.getPhotoPath();
                    // read profile.bloodGroup
                    profileBloodGroup = profile.getBloodGroup();
                    // read profile.name
                    profileName = profile.getName();
                }


                // read (@string/house_name) + (profile.houseName)
                profileHouseName = tvHouseName.getResources().getString(R.string.house_name) + "\n" + profileHouseName;
                // read (@string/board_reg_no) + (profile.boardRegNo)
                profileBoardRegNo = tvBoardRegNo.getResources().getString(R.string.board_reg_no) + profileBoardRegNo;
                // read (@string/student_id_) + (profile.studentId)
                studentIdText = tvStudentId.getResources().getString(R.string.student_id_) + profileStudentId;
                // read (@string/roll_no) + (profile.rollNo)
                rollNoText = tvRollNo.getResources().getString(R.string.roll_no) + profileRollNo;
                // read (@string/blood_group) + (profile.bloodGroup)
                profileBloodGroup = tvBloodGroup.getResources().getString(R.string.blood_group) + "\n" + profileBloodGroup;
                // read ((@string/class_and_sec) + ("\n")) + (profile.className)
                classAndSectionText = ((tvClassAndSection.getResources().getString(R.string.class_and_sec) + "\n") + profileClassName);
                // read (((@string/class_and_sec) + ("\n")) + (profile.className)) + ("-")
                classAndSectionText = (classAndSectionText + "-");
                // read ((((@string/class_and_sec) + ("\n")) + (profile.className)) + ("-")) + (profile.sectionName)
                classAndSectionText = (classAndSectionText + profileSectionName);
            }
        // This uses the same mask as the block above, so views are written only when their strings
        // were just computed. For example, className "5" with sectionName "A" gives the
        // class_and_sec label, a newline, then "5-A".
        if ((dirtyFlags & 0x60L) != 0) {

            // The signature and photo paths go to DatePickerHelper.loadImage together with their
            // views. A null profile passes null for both paths.
            DatePickerHelper.loadImage(this.ivSignature, profileSignaturePath);

            DatePickerHelper.loadImage(this.ivPhoto, profilePhotoPath);
            // The same model object goes to four of the five includes. Fee details receives no
            // profile here and is only run below.
            this.personalInfo.setProfile(profile);
            this.parentsInfo.setProfile(profile);
            this.addressInfo.setProfile(profile);
            this.busRoute.setProfile(profile);
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
            // current text, so repeated passes do not reset unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassAndSection, classAndSectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBloodGroup, profileBloodGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseName, profileHouseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoardRegNo, profileBoardRegNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRollNo, rollNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentId, studentIdText);
            // The name is the only text set without a resource label in front of it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, profileName);
        }
        // executeBindingsOn() is called for every included binding on every pass, even when none of this binding's
        // bits was set.
        executeBindingsOn(busRoute);
        executeBindingsOn(addressInfo);
        executeBindingsOn(personalInfo);
        executeBindingsOn(parentsInfo);
        executeBindingsOn(feeDetails);
    }

    public static StudentProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates student_profile_fragment through DataBindingUtil. The attach argument decides
        // whether the root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.student_profile_fragment, parent, attach);
    }

    /** The five included layouts are local fields 0 to 4: a change reported by one marks its dirty bit (0x1 to 0x10). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, localFieldId 3 gives 1L << 3 = 0x8. Ids outside 0 to 4, or a fieldId other
        // than BR._all, return false. These bits lie below 0x20, so they never trigger the profile
        // block in executeBindings().
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.profile == variableId) {
            // null passes the cast and clears the profile. A value of any other type throws
            // ClassCastException.
            setProfile((dynamic.school.data.model.studentmodel.StudentProfileResModel) variable);
            return true;
        }
        // Any id other than BR.profile is not accepted.
        return false;
    }
}
