/*
 * Builds the admin home screen's menu data. Fixed category cards are each mapped, by their title
 * string, to a fixed list of nested cards, and a flat list holds most of the nested cards.
 * getCardsForCategory is the one place that links a category to its cards. getAdminModules runs
 * every category through it, keeps those that have cards, and publishes the result to the LiveData
 * that getSearchResults also returns. getSchoolInfo stands apart and wraps a SchoolInfoRefresh
 * block in a coroutine-backed LiveData. All lists are built once per instance during construction,
 * and the flat list depends on the per-category lists being built first.
 */
package dynamic.school.ui.admin.home;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.data.model.commonmodel.SchoolInformation;
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel;
import dynamic.school.data.model.teachermodel.HomeNestedCardModel;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.common.BaseViewModel2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The card lists are public, mutable and returned by reference, so a change any caller makes to
 * one shows up in every later getCardsForCategory result and in the next getAdminModules call.
 * allCards does not see such a change, because it copied the card references into its own list at
 * construction.
 */
public final class AdminHomeViewModel extends BaseViewModel2 {

    /** All cards except online classes and events, in display order. */
    public final ArrayList<HomeNestedCardModel> allCards;

    /**
     * The admin's category cards in display order: a title (the key of getCardsForCategory) and
     * the colour of its bar.
     */
    public final ArrayList<HomeCategoryCardModel> categories = CollectionsKt.arrayListOf(new HomeCategoryCardModel[]{
            new HomeCategoryCardModel(R.string.a_admission_enquiry, R.color.blue_opq_10),
            new HomeCategoryCardModel(R.string.a_academic, R.color.purple_opq_10),
            new HomeCategoryCardModel(R.string.a_onlineClass, R.color.red_opq_10),
            new HomeCategoryCardModel(R.string.a_exam, R.color.yellow_opq_10),
            new HomeCategoryCardModel(R.string.a_fee, R.color.blue_opq_10),
            new HomeCategoryCardModel(R.string.a_hostel_and_transport, R.color.purple_opq_10),
            new HomeCategoryCardModel(R.string.a_attendance, R.color.red_opq_10),
            new HomeCategoryCardModel(R.string.a_leave_management, R.color.yellow_opq_10),
            new HomeCategoryCardModel(R.string.a_accounts_and_inventory, R.color.blue_opq_10),
            new HomeCategoryCardModel(R.string.t_events, R.color.purple_opq_10),
            new HomeCategoryCardModel(R.string.a_who_we_are, R.color.red_opq_10),
            new HomeCategoryCardModel(R.string.a_services_and_facilities, R.color.yellow_opq_10),
            new HomeCategoryCardModel(R.string.a_hrm, R.color.blue_opq_10),
            new HomeCategoryCardModel(R.string.a_setup, R.color.purple_opq_10)});

    /** The categories the home lists; getAdminModules fills it, getSearchResults hands it out. */
    private final MutableLiveData<List<HomeCategoryCardModel>> adminModules = new MutableLiveData<>();

    /** The admin's modules: the categories that hold at least one card, in display order. */
    public final LiveData<List<HomeCategoryCardModel>> getAdminModules() {
        // Rebuilt from scratch on each call, so the published list reflects the card lists as they
        // are now. With the lists shown, all 14 categories map to a non-empty list, so every one
        // of them passes.
        ArrayList<HomeCategoryCardModel> modules = new ArrayList<>();
        // Iterating categories keeps the modules in that field's declaration order.
        for (HomeCategoryCardModel category : categories) {
            // A category whose title the switch does not know gets the default empty list and is
            // dropped here, as is one whose list a caller has emptied.
            if (!getCardsForCategory(category).isEmpty()) {
                modules.add(category);
            }
        }
        // setValue is LiveData's main-thread setter, so this method must be called on the main
        // thread. Observers of adminModules, which getSearchResults also hands out, receive the
        // new list.
        adminModules.setValue(modules);
        // The same LiveData object comes back on every call, so observers registered after an
        // earlier call keep receiving later lists.
        return adminModules;
    }

    /**
     * The categories the home's list shows: the modules last listed by getAdminModules (the
     * search box picks single cards through its own suggestions).
     */
    public final LiveData<List<HomeCategoryCardModel>> getSearchResults() {
        // Returns the object getAdminModules fills, not a filtered copy. A MutableLiveData created
        // without a value has none, so until getAdminModules has run once, observers of this get
        // nothing.
        return adminModules;
    }

    /** Fetches the school's details from the server and stores them; emits them, or the error. */
    public final LiveData<Resource<SchoolInformation>> getSchoolInfo() {
        // The liveData builder starts the SchoolInfoRefresh block when the LiveData gains an
        // active observer, and cancels it only if it stays without one for 5000 ms, so a brief
        // loss of observers, such as a quick rotation, does not stop the fetch. Each call here
        // builds a fresh LiveData, so calling it again starts another fetch rather than sharing
        // the first.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SchoolInfoRefresh(this));
    }

    /** Returns cards belonging to the given category, or an empty list for an unknown one. */
    public final ArrayList<HomeNestedCardModel> getCardsForCategory(HomeCategoryCardModel category) {
        // Dispatch uses the title's string resource id alone. The colour plays no part, so two
        // categories with the same title would get the same list.
        int title = category.getTitle();
        // Switch case labels must be constant expressions, so every R.string id used below is a
        // compile-time constant.
        return switch (title) {
            // Each case returns the field itself, not a copy, so a caller that adds or removes
            // cards changes what every later call and getAdminModules see.
            case R.string.a_academic -> this.academicCards;
            case R.string.a_accounts_and_inventory -> this.accountsInventoryCards;
            case R.string.a_admission_enquiry -> this.admissionEnquiryCards;
            case R.string.a_attendance -> this.attendanceCards;
            case R.string.a_exam -> this.examCards;
            case R.string.a_fee -> this.feeCollectionCards;
            case R.string.a_hostel_and_transport -> this.hostelTransportCards;
            case R.string.a_hrm -> this.hrmCards;
            case R.string.a_leave_management -> this.leaveManagementCards;
            case R.string.a_onlineClass -> this.onlineClassCards;
            case R.string.a_services_and_facilities -> this.servicesAndFacilitiesCards;
            case R.string.a_setup -> this.setupCards;
            case R.string.a_who_we_are -> this.whoWeAreCards;
            case R.string.t_events -> this.eventCards;
            // A new empty list per call, so anything added to the result for an unknown title
            // never leaks into another call.
            default -> new ArrayList<HomeNestedCardModel>();
        };
    }

    /**
     * The third constructor argument is not unique across cards. For example, 0 appears on
     * academic, fee, event, who-we-are and service cards, so it cannot be used to tell cards
     * apart.
     */
    public final ArrayList<HomeNestedCardModel> admissionEnquiryCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_admissionEnquiry_enquirySummary, R.drawable.support, 7), new HomeNestedCardModel(R.string.a_admissionEnquiry_enquiryDetail, R.drawable.communications, 8), new HomeNestedCardModel(R.string.a_admissionEnquiry_callLog, R.drawable.phone_book, 9), new HomeNestedCardModel(R.string.a_admissionEnquiry_visitorsBook, R.drawable.customer_satisfaction, 10), new HomeNestedCardModel(R.string.a_admissionEnquiry_postalLog, R.drawable.mailbox, 11), new HomeNestedCardModel(R.string.a_admissionEnquiry_followups, R.drawable.followups, 12), new HomeNestedCardModel(R.string.a_admissionEnquiry_gatepass, R.drawable.gatepass, 13), new HomeNestedCardModel(R.string.a_admissionEnquiry_allotedSeats, R.drawable.allotted_seats, 14), new HomeNestedCardModel(R.string.a_admissionEnquiry_preAdmission, R.drawable.pre_admissions, 15), new HomeNestedCardModel(R.string.a_admissionEnquiry_publicComplaints, R.drawable.public_complaints, 16), new HomeNestedCardModel(R.string.a_admissionEnquiry_jobApplicats, R.drawable.job_applicants, 17)});

    /**
     * This list's order carries into allCards, where its 16 cards follow the 11 admission-enquiry
     * cards and so occupy indices 11 to 26.
     */
    public final ArrayList<HomeNestedCardModel> academicCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_academic_studentList, R.drawable.contact_book, 18), new HomeNestedCardModel(R.string.a_academics_remarks, R.drawable.student__evaluation, 0), new HomeNestedCardModel(R.string.a_academic_employeeList, R.drawable.resume, 20), new HomeNestedCardModel(R.string.a_academic_employee_remarks, R.drawable.student__evaluation, 0), new HomeNestedCardModel(R.string.a_academic_genderList, R.drawable.lavatory, 19), new HomeNestedCardModel(R.string.a_academic_studentAnalysis, R.drawable.viewers, 21), new HomeNestedCardModel(R.string.a_academics_libBookStatus, R.drawable.library, 23), new HomeNestedCardModel(R.string.a_academic_reportCards, R.drawable.report_cards, 24), new HomeNestedCardModel(R.string.a_academic_homeworkSummary, R.drawable.homework_summary, 25), new HomeNestedCardModel(R.string.a_academic_homeworkComparision, R.drawable.homework_comparison, 26), new HomeNestedCardModel(R.string.a_academic_assignmentSummary, R.drawable.assignment_summary, 27), new HomeNestedCardModel(R.string.a_academic_assignmentComparision, R.drawable.assignment_comparison, 28), new HomeNestedCardModel(R.string.a_academics_LessonPlan, R.drawable.projector, 29), new HomeNestedCardModel(R.string.a_academic_sendNotice, R.drawable.send_notice, 30), new HomeNestedCardModel(R.string.a_academic_sendSms, R.drawable.send_sms, 31), new HomeNestedCardModel(R.string.class_time_table, R.drawable.clipboard, -1)});

    /**
     * Reached only through getCardsForCategory under the a_onlineClass title. All three cards pass
     * the same third argument, 22.
     */
    public final ArrayList<HomeNestedCardModel> onlineClassCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_onlineClass_todaysClasses, R.drawable.projector, 22), new HomeNestedCardModel(R.string.a_onlineClass_missedClasses, R.drawable.projector, 22), new HomeNestedCardModel(R.string.a_onlineClass_completedClasses, R.drawable.projector, 22)});

    public final ArrayList<HomeNestedCardModel> examCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_exam_examReport, R.drawable.exam_report, 32), new HomeNestedCardModel(R.string.a_exam_upcomingExams, R.drawable.summer, 33), new HomeNestedCardModel(R.string.a_exam_pastExams, R.drawable.test, 34), new HomeNestedCardModel(R.string.a_exam_classTopper, R.drawable.badge, 35), new HomeNestedCardModel(R.string.a_exam_examTopper, R.drawable.exam_topper, 36), new HomeNestedCardModel(R.string.a_exam_subjectTopper, R.drawable.subject_topper, 37), new HomeNestedCardModel(R.string.a_exam_examwise_evaluation, R.drawable.subjectwise_evaluation, 38), new HomeNestedCardModel(R.string.a_exam_subjectWiseEvaluation, R.drawable.subjectwise_evaluation, 39), new HomeNestedCardModel(R.string.a_exam_classWiseEvaluation, R.drawable.classwise__evaluation, 40)});

    public final ArrayList<HomeNestedCardModel> feeCollectionCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_feeCollection_dailyCollection, R.drawable.todays_collection, 46), new HomeNestedCardModel(R.string.a_feeCollection_summary, R.drawable.data_report, 41), new HomeNestedCardModel(R.string.a_feeCollection_classwise, R.drawable.bar_chart, 42), new HomeNestedCardModel(R.string.a_feeCollection_studentVoucher, R.drawable.student__evaluation, 0), new HomeNestedCardModel(R.string.a_feeCollection_headingWise, R.drawable.list, 43), new HomeNestedCardModel(R.string.a_feeCollection_cancelReceipt, R.drawable.voucher, 0), new HomeNestedCardModel(R.string.a_feeCollection_scholarshipStudentList, R.drawable.scholarship_student_list, 47)});

    public final ArrayList<HomeNestedCardModel> hostelTransportCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_hostelTransport_liveBusTracking, R.drawable.live_buses_tracking, 48), new HomeNestedCardModel(R.string.a_hostelTransport_transportList, R.drawable.bus, 49), new HomeNestedCardModel(R.string.a_hostelTransport_transportRoutes, R.drawable.transport_routes, 50), new HomeNestedCardModel(R.string.a_hostelTransport_hostelList, R.drawable.hotel, 51), new HomeNestedCardModel(R.string.a_hostelTransport_studentWithBed, R.drawable.bunk_bed, 52), new HomeNestedCardModel(R.string.a_hostelTransport_transportHostelStudentList, R.drawable.bunk_bed, -1)});

    /**
     * The attendance-log card uses an a_hrm_ string but belongs to this category. The HRM
     * category's list, hrmCards, does not contain it.
     */
    public final ArrayList<HomeNestedCardModel> attendanceCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_attendance_studentsAtt, R.drawable.calendar, 53), new HomeNestedCardModel(R.string.a_attendance_studentsAttMonthly, R.drawable.calendar, 53), new HomeNestedCardModel(R.string.a_attendance_staffAtt, R.drawable.working_hours, 54), new HomeNestedCardModel(R.string.a_attendance_staffDayAtt, R.drawable.calendar_upcoming, 55), new HomeNestedCardModel(R.string.a_attendance_todayAttendance, R.drawable.today_attendance, 56), new HomeNestedCardModel(R.string.a_attendance_dateWiseAttendance, R.drawable.datewise_attendance, 57), new HomeNestedCardModel(R.string.a_hrm_AttendanceLog, R.drawable.pie_chart, 77)});

    public final ArrayList<HomeNestedCardModel> leaveManagementCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_leaveManagement_studentRequests, R.drawable.calendar_1, 78), new HomeNestedCardModel(R.string.a_leaveManagement_staffRequests, R.drawable.calendar_1, 78), new HomeNestedCardModel(R.string.a_leaveManagement_studentReport, R.drawable.graduation, 58), new HomeNestedCardModel(R.string.a_leaveManagement_staffReport, R.drawable.summer_leave, 59), new HomeNestedCardModel(R.string.a_leaveManagement_staffLeaveBalance, R.drawable.calendar_done, 60)});

    public final ArrayList<HomeNestedCardModel> accountsInventoryCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_accountsInventory_incomeAndExpense, R.drawable.income___expense, 61), new HomeNestedCardModel(R.string.a_accountsInventory_ledger, R.drawable.ledger, 62), new HomeNestedCardModel(R.string.a_accountsInventory_stock, R.drawable.stock, 63), new HomeNestedCardModel(R.string.a_accountsInventory_cashAndBankBook, R.drawable.cash___bank_book, 64), new HomeNestedCardModel(R.string.a_accountsInventory_purchaseRegister, R.drawable.purchase_register, 65), new HomeNestedCardModel(R.string.a_accountsInventory_salesRegister, R.drawable.sales_register, 66), new HomeNestedCardModel(R.string.a_accountsInventory_dayBook, R.drawable.day_book, 67), new HomeNestedCardModel(R.string.a_accountsInventory_trailBalance, R.drawable.trail_balance, 68), new HomeNestedCardModel(R.string.a_accountsInventory_profitAndLossAccount, R.drawable.profit___loss_a_c, 69), new HomeNestedCardModel(R.string.a_accountsInventory_balanceSheet, R.drawable.balance_sheet, 70)});

    /**
     * Reached only through getCardsForCategory under the t_events title. Every one of the six
     * cards passes 0 as its third argument.
     */
    public final ArrayList<HomeNestedCardModel> eventCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.t_event_Calendar, R.drawable.summer_1, 0), new HomeNestedCardModel(R.string.t_event_UpcomingEvents, R.drawable.shield, 0), new HomeNestedCardModel(R.string.t_event_PastEvents, R.drawable.podium, 0), new HomeNestedCardModel(R.string.t_event_Holidays, R.drawable.banner, 0), new HomeNestedCardModel(R.string.t_event_Gallery, R.drawable.picture, 0), new HomeNestedCardModel(R.string.t_event_video, R.drawable.ic_videos, 0)});

    public final ArrayList<HomeNestedCardModel> whoWeAreCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_who_AboutUs, R.drawable.pie_chart, 71), new HomeNestedCardModel(R.string.t_who_PrivacyPolicy, R.drawable.pie_chart, 0), new HomeNestedCardModel(R.string.a_who_Executives, R.drawable.reception_desk, 72), new HomeNestedCardModel(R.string.a_who_NoticeBoard, R.drawable.file__1_, 73)});

    public final ArrayList<HomeNestedCardModel> servicesAndFacilitiesCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_service_AcademicPrograms, R.drawable.feedback, 0), new HomeNestedCardModel(R.string.a_service_FeedbackSuggestion, R.drawable.rating, 75), new HomeNestedCardModel(R.string.a_service_Calendar, R.drawable.calendar, 76)});

    public final ArrayList<HomeNestedCardModel> hrmCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{new HomeNestedCardModel(R.string.a_hrm_AdvanceRequest, R.drawable.coin, 79), new HomeNestedCardModel(R.string.a_hrm_AccountStatement, R.drawable.infographic, 80), new HomeNestedCardModel(R.string.a_hrm_Payslip, R.drawable.file_1, 81)});

    /**
     * Assigned in an instance initializer rather than at its declaration. Either way, the
     * assignment runs after the lists declared above it and before the block that builds allCards,
     * which that block relies on.
     */
    public final ArrayList<HomeNestedCardModel> setupCards;
    {
        setupCards = CollectionsKt.arrayListOf(new HomeNestedCardModel[]{
                new HomeNestedCardModel(R.string.a_setup_DateStyle,       R.drawable.calendar_4, 82),
                new HomeNestedCardModel(R.string.a_setup_DateFormat,      R.drawable.calendar_3, 83),
                new HomeNestedCardModel(R.string.a_setup_ChangePassword,  R.drawable.window,    84),
                new HomeNestedCardModel(R.string.a_setup_ipBlocker,       R.drawable.ip_blocker,  85),
                new HomeNestedCardModel(R.string.a_setup_macBlocker,      R.drawable.mac_blocker, 86),
                new HomeNestedCardModel(R.string.t_setup_Logout,          R.drawable.window,      87)
        });
    }

    {
        // Java runs field initializers and instance initializer blocks in source order, so every
        // list added below is already built at this point. Moving this block above any of those
        // declarations would hand addAll a null list and throw a NullPointerException during
        // construction.
        ArrayList<HomeNestedCardModel> all = new ArrayList<>();
        // The addAll calls follow the categories order with the online-class and event lists
        // skipped, giving 11+16+9+7+6+7+5+10+4+3+3+6 = 87 cards.
        all.addAll(admissionEnquiryCards);
        all.addAll(academicCards);
        all.addAll(examCards);
        all.addAll(feeCollectionCards);
        all.addAll(hostelTransportCards);
        all.addAll(attendanceCards);
        all.addAll(leaveManagementCards);
        all.addAll(accountsInventoryCards);
        all.addAll(whoWeAreCards);
        all.addAll(servicesAndFacilitiesCards);
        all.addAll(hrmCards);
        all.addAll(setupCards);

        // Assigned once here. After construction, allCards holds the same card objects as the
        // category lists, but in its own list.
        allCards = all;
    }

}
