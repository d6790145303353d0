/*
 * Declares the views of the student profile screen as final fields, along with five included child
 * bindings (fee details, personal, parents, address and bus route) and a profile variable that
 * only a subclass can set. The constructor stores its arguments in parameter order and then looks
 * up two further views by id on the root. setProfile is abstract, so how the profile reaches
 * children such as personalInfo and parentsInfo, each with its own setProfile, is left to the
 * concrete subclass.
 */
package dynamic.school.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.puskal.oniondiagram.OnionDiagramView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the student profile layout and its profile variable.
 */
public abstract class StudentProfileBinding extends ViewDataBinding {

    /**
     * Layout-only constraint helpers with no content of their own.
     */
    public final Barrier barrier1;
    public final Barrier barrier2;
    public final Barrier barrier51;
    public final TextView btnPass;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView cvAssignment;
    public final MaterialCardView cvAttendance;
    public final MaterialCardView cvExamMarks;
    public final MaterialCardView cvHomework;
    public final MaterialCardView cvOnline;
    public final MaterialCardView cvSignature;
    public final ImageButton ibMore;
    /**
     * Child bindings rather than views; their data goes through each child's own setters.
     */
    public final FeeDetailsLayoutBinding feeDetails;
    public final ImageView ivEditStudentPic;
    public final ImageView ivSignature;
    public final CircleImageView ivPhoto;
    /**
     * personalInfo and parentsInfo each take a StudentProfileResModel through their own
     * setProfile, and nothing in this class forwards the profile to them.
     */
    public final PersonalInfoLayoutBinding personalInfo;
    public final ParentsInfoLayoutBinding parentsInfo;
    /**
     * A plain View rather than a binding, so no data is bound into it here.
     */
    public final View layoutVpStudentLibrary;
    public final AddressInfoLayoutBinding addressInfo;
    public final BusRouteLayoutBinding busRoute;
    public final LinearLayout linCardFooter;
    /**
     * Chart and diagram widgets from MPAndroidChart and OnionDiagramView; this class sets no data
     * on them.
     */
    public final LineChart lineChart;
    /**
     * This class sets no progress values, so whatever these bars show comes from callers.
     */
    public final ProgressBar pbCurrentMonthAttendance;
    public final ProgressBar pbCurrentYearAttendance;
    public final ProgressBar pbHomework;
    public final ProgressBar pbPending;
    public final ProgressBar pbRedo;
    public final PieChart pieAssignments;
    /**
     * TabLayout does not keep TabItem views as children but builds its own tabs from them, so the
     * tabs on screen are reached through tlStudentDetails or tlStudy.
     */
    public final TabItem tiAddressInfo;
    public final TabItem tiBusRouteInfo;
    public final TabItem tiDocuments;
    public final TabItem tiGuardianInfo;
    public final TabItem tiLibrary;
    public final TabItem tiLms;
    public final TabItem tiPersonalInfo;
    public final TabLayout tlStudentDetails;
    public final TabLayout tlStudy;
    public final TextView tv20;
    public final TextView tv30;
    public final TextView tv31;
    public final TextView tv32;
    public final TextView tv33;
    public final TextView tv34;
    public final TextView tv40;
    public final TextView tv41;
    public final TextView tv42;
    public final TextView tv43;
    public final TextView tv50;
    public final TextView tv51;
    public final TextView tv52;
    public final TextView tv53;
    public final TextView tv59;
    public final TextView tv60;
    public final TextView tv67;
    public final TextView tvAssignmentPecentage;
    public final TextView tvAttendanceStatus;
    public final TextView tvBoardRegNo;
    public final TextView tvFinalExam;
    public final TextView tvMonthlyTest;
    public final TextView tvPercentage;
    public final TextView tvRegdNum;
    public final TextView tvRollNo;
    public final TextView tvStudentId;
    public final TextView tvName;
    public final TextView tvTerminalExam;
    public final TextView tvTotalPercentage;
    public final TextView tvUnitTest;
    public final TextView tvYearlyAttendance;
    public final TextView tvYearlyAttendancePercentage;
    public final OnionDiagramView viewOnion;
    /** The dashboard cards and the recent-activity list (found by id, they have no binding slot). */
    public final LinearLayout layoutDashboardContainer;
    /**
     * Unlike the constructor arguments, these come from findViewById, which yields null if the
     * root's tree has no view with that id.
     */
    public final androidx.recyclerview.widget.RecyclerView recentActListRv;

    /** The student whose profile is shown; set through setProfile. */
    protected dynamic.school.data.model.studentmodel.StudentProfileResModel profile;

    /**
     * Arguments must follow the parameter order exactly. There are 33 TextView parameters, from
     * btnPass through tvYearlyAttendancePercentage, so a swapped pair compiles and wires the wrong
     * view.
     */
    protected StudentProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Barrier barrier1
            , Barrier barrier2
            , Barrier barrier51
            , TextView btnPass
            , MaterialCardView card1
            , MaterialCardView card2
            , MaterialCardView card3
            , MaterialCardView cvAssignment
            , MaterialCardView cvAttendance
            , MaterialCardView cvExamMarks
            , MaterialCardView cvHomework
            , MaterialCardView cvOnline
            , MaterialCardView cvSignature
            , ImageButton ibMore
            , FeeDetailsLayoutBinding feeDetails
            , ImageView ivEditStudentPic
            , ImageView ivSignature
            , CircleImageView ivPhoto
            , PersonalInfoLayoutBinding personalInfo
            , ParentsInfoLayoutBinding parentsInfo
            , View layoutVpStudentLibrary
            , AddressInfoLayoutBinding addressInfo
            , BusRouteLayoutBinding busRoute
            , LinearLayout linCardFooter
            , LineChart lineChart
            , ProgressBar pbCurrentMonthAttendance
            , ProgressBar pbCurrentYearAttendance
            , ProgressBar pbHomework
            , ProgressBar pbPending
            , ProgressBar pbRedo
            , PieChart pieAssignments
            , TabItem tiAddressInfo
            , TabItem tiBusRouteInfo
            , TabItem tiDocuments
            , TabItem tiGuardianInfo
            , TabItem tiLibrary
            , TabItem tiLms
            , TabItem tiPersonalInfo
            , TabLayout tlStudentDetails
            , TabLayout tlStudy
            , TextView tv20
            , TextView tv30
            , TextView tv31
            , TextView tv32
            , TextView tv33
            , TextView tv34
            , TextView tv40
            , TextView tv41
            , TextView tv42
            , TextView tv43
            , TextView tv50
            , TextView tv51
            , TextView tv52
            , TextView tv53
            , TextView tv59
            , TextView tv60
            , TextView tv67
            , TextView tvAssignmentPecentage
            , TextView tvAttendanceStatus
            , TextView tvBoardRegNo
            , TextView tvFinalExam
            , TextView tvMonthlyTest
            , TextView tvPercentage
            , TextView tvRegdNum
            , TextView tvRollNo
            , TextView tvStudentId
            , TextView tvName
            , TextView tvTerminalExam
            , TextView tvTotalPercentage
            , TextView tvUnitTest
            , TextView tvYearlyAttendance
            , TextView tvYearlyAttendancePercentage
            , OnionDiagramView viewOnion
            ) {
        // localFieldCount goes to ViewDataBinding unchanged and bounds how many observables a
        // subclass can watch.
        super(bindingComponent, root, localFieldCount);
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier51 = barrier51;
        this.btnPass = btnPass;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.cvAssignment = cvAssignment;
        this.cvAttendance = cvAttendance;
        this.cvExamMarks = cvExamMarks;
        this.cvHomework = cvHomework;
        this.cvOnline = cvOnline;
        this.cvSignature = cvSignature;
        this.ibMore = ibMore;
        this.feeDetails = feeDetails;
        this.ivEditStudentPic = ivEditStudentPic;
        this.ivSignature = ivSignature;
        this.ivPhoto = ivPhoto;
        this.personalInfo = personalInfo;
        this.parentsInfo = parentsInfo;
        this.layoutVpStudentLibrary = layoutVpStudentLibrary;
        this.addressInfo = addressInfo;
        this.busRoute = busRoute;
        this.linCardFooter = linCardFooter;
        this.lineChart = lineChart;
        this.pbCurrentMonthAttendance = pbCurrentMonthAttendance;
        this.pbCurrentYearAttendance = pbCurrentYearAttendance;
        this.pbHomework = pbHomework;
        this.pbPending = pbPending;
        this.pbRedo = pbRedo;
        this.pieAssignments = pieAssignments;
        this.tiAddressInfo = tiAddressInfo;
        this.tiBusRouteInfo = tiBusRouteInfo;
        this.tiDocuments = tiDocuments;
        this.tiGuardianInfo = tiGuardianInfo;
        this.tiLibrary = tiLibrary;
        this.tiLms = tiLms;
        this.tiPersonalInfo = tiPersonalInfo;
        this.tlStudentDetails = tlStudentDetails;
        this.tlStudy = tlStudy;
        this.tv20 = tv20;
        this.tv30 = tv30;
        this.tv31 = tv31;
        this.tv32 = tv32;
        this.tv33 = tv33;
        this.tv34 = tv34;
        this.tv40 = tv40;
        this.tv41 = tv41;
        this.tv42 = tv42;
        this.tv43 = tv43;
        this.tv50 = tv50;
        this.tv51 = tv51;
        this.tv52 = tv52;
        this.tv53 = tv53;
        this.tv59 = tv59;
        this.tv60 = tv60;
        this.tv67 = tv67;
        this.tvAssignmentPecentage = tvAssignmentPecentage;
        this.tvAttendanceStatus = tvAttendanceStatus;
        this.tvBoardRegNo = tvBoardRegNo;
        this.tvFinalExam = tvFinalExam;
        this.tvMonthlyTest = tvMonthlyTest;
        this.tvPercentage = tvPercentage;
        this.tvRegdNum = tvRegdNum;
        this.tvRollNo = tvRollNo;
        this.tvStudentId = tvStudentId;
        this.tvName = tvName;
        this.tvTerminalExam = tvTerminalExam;
        this.tvTotalPercentage = tvTotalPercentage;
        this.tvUnitTest = tvUnitTest;
        this.tvYearlyAttendance = tvYearlyAttendance;
        this.tvYearlyAttendancePercentage = tvYearlyAttendancePercentage;
        this.viewOnion = viewOnion;
        // Searches the root and all its descendants, included layouts among them, and returns the
        // first view with the id.
        this.layoutDashboardContainer = root.findViewById(dynamic.school.re.zisHetPip2.R.id.layoutDashboardContainer);
        this.recentActListRv = root.findViewById(dynamic.school.re.zisHetPip2.R.id.recentActListRv);
    }

    /**
     * A subclass decides how the profile is kept in the protected field and which views or child
     * bindings it updates.
     */
    public abstract void setProfile(dynamic.school.data.model.studentmodel.StudentProfileResModel profile);
}
