/*
 * Holds the teacher home's fixed menu: eight category cards and, for each category, a list of
 * entry cards, all built once when the view model is created. The home shows the categories
 * through getRootCards and asks getNestedCards for a category's entries by its title. menuList is
 * a flat copy of every entry, in display order, which SearchQueryListener walks when matching
 * search text. No method here changes any of these lists after construction.
 */
package dynamic.school.ui.teacher.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.BaseViewModel

/**
 * The teacher's home: its menu, by category, and (through the Load*Task blocks) the data the
 * teacher's screens keep for offline use. apiService and dbDao are set by TeacherHomeFragment.
 * Each entry's title is also the key TeacherHomeFragment.navigateByMenuId maps to a screen.
 */
class TeacherHomeViewModel : BaseViewModel() {

    /**
     * Sixteen entries that all share the academics icon. This list, like the category lists below
     * it, must stay declared above menuList: Kotlin runs property initializers in declaration
     * order, and menuList reads these lists while it is being built.
     */
    private val academicCards = arrayListOf(
        HomeNestedCardModel(R.string.teacher_dashboard, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_TimeTable, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_TodayClasses, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_Homework, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_Assignment, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_LMS, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_OnlineClass, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_AddLesson, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_AddLessonPlan, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_UpdateLessonPlan, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_SyllabusStatus, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_LibBookStatus, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_Messaging, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.t_academics_Calendar, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.a_academics_remarks, R.drawable.ic_home_academics),
        HomeNestedCardModel(R.string.emp_my_remarks, R.drawable.ic_home_academics)
    )

    /**
     * Seven student entries. The icon belongs to the category, so every card in a list uses the
     * same drawable, and only the title tells the cards apart.
     */
    private val studentCards = arrayListOf(
        HomeNestedCardModel(R.string.t_student_Attendance, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_Record, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_Leave, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_Complaints, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_Feedbacks, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_Exam, R.drawable.ic_home_student),
        HomeNestedCardModel(R.string.t_student_ride, R.drawable.ic_home_student)
    )

    /**
     * Thirteen exam entries. Search walks menuList in order, so matches here appear in this order
     * and after any academic or student matches.
     */
    private val examCards = arrayListOf(
        HomeNestedCardModel(R.string.t_exam_ExamSchedule, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_MarkEntry, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_ReMarkEntry, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_CasMarkEntry, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_ExamTypeWiseCasMarkEntry, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_classTest, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_ResultSummary, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_GroupResultSummary, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_resultDispatch, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_examAttendance, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_examWiseAttendance, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_heightWeight, R.drawable.ic_home_exam),
        HomeNestedCardModel(R.string.t_exam_OnlineExam, R.drawable.ic_home_exam)
    )

    /**
     * Four entries, placed in menuList after the exam entries. A search that matches both groups
     * therefore lists the exam matches first.
     */
    private val hrmCards = arrayListOf(
        HomeNestedCardModel(R.string.t_hrm_LeaverRequest, R.drawable.ic_home_hrm),
        HomeNestedCardModel(R.string.t_hrm_AttendanceLog, R.drawable.ic_home_hrm),
        HomeNestedCardModel(R.string.t_hrm_monthlyLog, R.drawable.ic_home_hrm),
        HomeNestedCardModel(R.string.t_hrm_AssetsRequest, R.drawable.ic_home_hrm)
    )

    /**
     * Six event entries. t_event_Calendar is a different resource id from t_academics_Calendar, so
     * the two calendar entries act as separate navigation keys.
     */
    private val eventCards = arrayListOf(
        HomeNestedCardModel(R.string.t_event_Calendar, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_UpcomingEvents, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_PastEvents, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_Holidays, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_Gallery, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_video, R.drawable.ic_home_events)
    )

    /**
     * Five entries. A card belongs to a category because of the list it sits in, not because of
     * its resource name, so admission_procedure is part of this group.
     */
    private val whoWeAreCards = arrayListOf(
        HomeNestedCardModel(R.string.t_who_AboutUs, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.t_who_Executives, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.t_who_NoticeBoard, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.t_who_PrivacyPolicy, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.admission_procedure, R.drawable.ic_home_who_we_are)
    )

    /**
     * Two entries. Together the eight lists give menuList 56 entries: 16 + 7 + 13 + 4 + 6 + 5 + 2
     * + 3.
     */
    private val serviceCards = arrayListOf(
        HomeNestedCardModel(R.string.t_service_AcademicPrograms, R.drawable.ic_home_service),
        HomeNestedCardModel(R.string.t_service_and_facilities, R.drawable.ic_home_service)
    )

    /**
     * Three entries, which come last both in this category and in menuList. Logout is reached
     * through the same title-to-screen mapping as every other entry.
     */
    private val setupCards = arrayListOf(
        HomeNestedCardModel(R.string.t_setup_DateStyle, R.drawable.ic_home_setup),
        HomeNestedCardModel(R.string.t_setup_ChangePassword, R.drawable.ic_home_setup),
        HomeNestedCardModel(R.string.t_setup_Logout, R.drawable.ic_home_setup)
    )

    /** The category cards of the home, in display order. */
    val categories: List<HomeCategoryCardModel> = listOf(
        HomeCategoryCardModel(R.string.t_academics, R.color.primaryColor),
        HomeCategoryCardModel(R.string.t_student, R.color.blue),
        HomeCategoryCardModel(R.string.t_exam, R.color.purple),
        HomeCategoryCardModel(R.string.t_hrm, R.color.red),
        HomeCategoryCardModel(R.string.t_events, R.color.yellow),
        HomeCategoryCardModel(R.string.t_who_we_are, R.color.accentColor),
        HomeCategoryCardModel(R.string.t_service, R.color.blue),
        HomeCategoryCardModel(R.string.t_setup, R.color.primaryColor)
    )

    /** Every entry of the home, in display order: what its search box looks through. */
    val menuList: ArrayList<HomeNestedCardModel> = ArrayList(
        academicCards + studentCards + examCards + hrmCards + eventCards + whoWeAreCards + serviceCards + setupCards
    )

    /**
     * Starts out holding categories, so an observer receives the list as soon as it subscribes. It
     * is declared after categories because it reads that property while initializing.
     */
    private val rootCards = MutableLiveData(categories)

    /** The category cards shown first, before LoadCardsTask has run. */
    fun getRootCards(): LiveData<List<HomeCategoryCardModel>> = rootCards

    /** The entries of a category, chosen by its title; none for a category the home lacks. */
    fun getNestedCards(category: HomeCategoryCardModel): List<HomeNestedCardModel> = when (category.title) {
        // Matching uses only the title resource id and ignores the card's color. For example, a
        // category card built with t_student and any color still gets studentCards.
        R.string.t_academics -> academicCards
        R.string.t_student -> studentCards
        R.string.t_exam -> examCards
        R.string.t_hrm -> hrmCards
        R.string.t_events -> eventCards
        R.string.t_who_we_are -> whoWeAreCards
        R.string.t_service -> serviceCards
        // Each branch returns the stored ArrayList itself, typed as a read-only List; it does not
        // return a copy.
        R.string.t_setup -> setupCards
        else -> emptyList()
    }
}
