/*
 * Backs the student home with a fixed menu and two server-to-database paths. getMenuCards turns
 * each category into its entries, some tagged with a menu id. fetchHomeDetails and syncHomeData
 * each emit loading, fetch, store the result in the database, then emit success or a mapped error.
 * loadCardDetails and getMenuPermissions read the stored rows for the current user and stay silent
 * until a row exists. The three lateinit dependencies must be injected before any of these is
 * called.
 */
package dynamic.school.ui.student.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dynamic.school.base.UserSession
import dynamic.school.data.local.database.DbDao
import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.data.model.studentmodel.StudentHomeCardModel
import dynamic.school.data.model.studentmodel.StudentMenuPermissionModel
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.ResourceErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The student home: its menu, grouped by category (an entry with a server menu id shows only when
 * the server allows it), and its counters. Server data is stored in the database and shown from
 * there, so a home opened from cache shows what was fetched before.
 */
class StudentHomeViewModel : ViewModel() {
    /**
     * Set from outside; reading any of the three before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService
    lateinit var dbDao: DbDao
    lateinit var preference: Preference

    /**
     * Read on every use, so each database query is built for whichever login is current when it is
     * called.
     */
    private val userId: String get() = UserSession.loginResponse?.userId.orEmpty()

    /**
     * The list order is the order in which the categories appear, and colours repeat across
     * categories.
     */
    val menuCategories = listOf(
        HomeCategoryCardModel(R.string.t_academics, R.color.blue_opq_10),
        HomeCategoryCardModel(R.string.t_exam, R.color.purple_opq_10),
        HomeCategoryCardModel(R.string.t_student, R.color.red_opq_10),
        HomeCategoryCardModel(R.string.t_events, R.color.yellow_opq_10),
        HomeCategoryCardModel(R.string.t_who_we_are, R.color.blue_opq_10),
        HomeCategoryCardModel(R.string.t_service, R.color.purple_opq_10),
        HomeCategoryCardModel(R.string.t_setup, R.color.red_opq_10)
    )

    /** The entries of a category; each title is the key StudentHomeFragment.onMenuItemClick opens. */
    fun getMenuCards(category: HomeCategoryCardModel): List<HomeNestedCardModel> = when (category.title) {
        // Academic entries carry menu ids 101 to 105 in list order.
        R.string.t_academics -> listOf(
            HomeNestedCardModel(R.string.t_academics_Assignment, R.drawable.ic_home_introduction, 101),
            HomeNestedCardModel(R.string.t_academics_Homework, R.drawable.ic_home_introduction, 102),
            HomeNestedCardModel(R.string.t_academics_LMS, R.drawable.ic_home_introduction, 103),
            HomeNestedCardModel(R.string.t_academics_OnlineClass, R.drawable.ic_home_introduction, 104),
            HomeNestedCardModel(R.string.t_academics_TimeTable, R.drawable.ic_home_introduction, 105)
        )
        // Exam entries carry menu ids 111 to 117 in list order.
        R.string.t_exam -> listOf(
            HomeNestedCardModel(R.string.t_exam_AdmitCard, R.drawable.file, 111),
            HomeNestedCardModel(R.string.t_exam_ExamSchedule, R.drawable.file, 112),
            HomeNestedCardModel(R.string.t_exam_MarkSheet, R.drawable.file, 113),
            HomeNestedCardModel(R.string.t_exam_OnlineExam, R.drawable.file, 114),
            HomeNestedCardModel(R.string.t_exam_ResultSummary, R.drawable.file, 115),
            HomeNestedCardModel(R.string.t_exam_aggregate_MarkSheet, R.drawable.file, 116),
            HomeNestedCardModel(R.string.t_exam_aggregate_Result_Summary, R.drawable.file, 117)
        )
        // Student entries carry ids 121 to 126; profile and dashboard are built without a menu id.
        R.string.t_student -> listOf(
            HomeNestedCardModel(R.string.t_student_Attendance, R.drawable.user, 121),
            HomeNestedCardModel(R.string.t_student_Complaints, R.drawable.user, 122),
            HomeNestedCardModel(R.string.t_student_Leave, R.drawable.user, 123),
            HomeNestedCardModel(R.string.t_student_feeDetails, R.drawable.user, 124),
            HomeNestedCardModel(R.string.t_student_ride, R.drawable.user, 125),
            HomeNestedCardModel(R.string.std_my_remarks, R.drawable.user, 126),
            HomeNestedCardModel(R.string.t_student_profile, R.drawable.user),
            HomeNestedCardModel(R.string.t_student_dashboard, R.drawable.user)
        )
        // Event entries, like those of the later categories, are built without a menu id.
        R.string.t_events -> listOf(
            HomeNestedCardModel(R.string.t_event_Calendar, R.drawable.ic_home_events),
            HomeNestedCardModel(R.string.t_event_UpcomingEvents, R.drawable.ic_home_events),
            HomeNestedCardModel(R.string.t_event_PastEvents, R.drawable.ic_home_events),
            HomeNestedCardModel(R.string.t_event_Holidays, R.drawable.ic_home_events),
            HomeNestedCardModel(R.string.t_event_Gallery, R.drawable.ic_home_events),
            HomeNestedCardModel(R.string.t_event_video, R.drawable.ic_home_events)
        )
        R.string.t_who_we_are -> listOf(
            HomeNestedCardModel(R.string.t_who_AboutUs, R.drawable.ic_home_who_we_are),
            HomeNestedCardModel(R.string.t_who_Executives, R.drawable.ic_home_who_we_are),
            HomeNestedCardModel(R.string.t_who_NoticeBoard, R.drawable.ic_home_who_we_are),
            HomeNestedCardModel(R.string.t_who_PrivacyPolicy, R.drawable.ic_home_who_we_are)
        )
        R.string.t_service -> listOf(
            HomeNestedCardModel(R.string.t_service_AcademicPrograms, R.drawable.ic_home_service),
            HomeNestedCardModel(R.string.t_service_and_facilities, R.drawable.ic_home_service),
            HomeNestedCardModel(R.string.admission_procedure, R.drawable.ic_home_service)
        )
        // Any category not listed here has no entries.
        R.string.t_setup -> listOf(
            HomeNestedCardModel(R.string.t_setup_ChangePassword, R.drawable.letter),
            HomeNestedCardModel(R.string.t_setup_DateStyle, R.drawable.letter),
            HomeNestedCardModel(R.string.t_setup_Logout, R.drawable.letter)
        )
        else -> emptyList()
    }

    /** The stored counters of the signed-in student; nothing is emitted until they are stored. */
    fun loadCardDetails(): LiveData<StudentHomeCardModel> =
        dbDao.getStudentHomeCard(userId).filterNotNull().asLiveData()

    /** Fetches the counters from the server and stores them (loadCardDetails then shows them). */
    fun fetchHomeDetails(): LiveData<Resource<StudentHomeCardModel>> = liveData(Dispatchers.IO) {
        // Loading is emitted first, so observers can show progress before the network call.
        emit(Resource.loading(null))
        try {
            val card = apiService.getStudentHomeCard()
            // Storing comes before the success emit, so loadCardDetails observers receive the
            // counters through the database as well.
            dbDao.addStudentHomeCard(card)
            emit(Resource.success(card))
        } catch (e: Exception) {
            // Any exception, from the call or the insert, ends in one error resource built by
            // ResourceErrorMapper with null data.
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    /** Syncs the menu permissions from the server into the database on every opening of the home. */
    fun syncHomeData(): LiveData<Resource<List<Int>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // The ids are stored with the current user's id, which getMenuPermissions reads back.
            val menuIds = apiService.getMenuPermission()
            dbDao.addMenuPermissions(StudentMenuPermissionModel(userId, menuIds))
            // Callers also get the ids directly, without waiting for the database read.
            emit(Resource.success(menuIds))
        } catch (e: Exception) {
            // A failed fetch or insert ends in an error resource with null data.
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    /** The stored menu ids the student may open; nothing is emitted until a sync has stored them. */
    fun getMenuPermissions(): LiveData<List<Int>> =
        dbDao.getMenuPermissions(userId).filterNotNull().map { it.menuIds }.asLiveData()
}
