package dynamic.school.data.remote.apiService

import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.CasteModel
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.model.EmployeeIdModel
import dynamic.school.data.model.LoginRequestModel
import dynamic.school.data.model.LoginResponseModel
import dynamic.school.data.model.StdRemarksModel
import dynamic.school.data.model.StudentIdModel
import dynamic.school.data.model.TodayQuotesResponse
import dynamic.school.data.model.UpdatePasswordRequestModel
import dynamic.school.data.model.adminmodel.AdminStudentListModel
import dynamic.school.data.model.adminmodel.BirthdayListResponse
import dynamic.school.data.model.adminmodel.EmployeeModel
import dynamic.school.data.model.adminmodel.LastLoginLogResponse
import dynamic.school.data.model.adminmodel.StudentAnalysisModel
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.commonmodel.SchoolInformation
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.AcademicProgramModel
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.ServiceAndFacilitiesModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.model.commonmodel.onlineclass.JoinIntervalResponse
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel
import dynamic.school.data.model.commonmodel.onlineexam.ExamSetUpIdModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamSetupModel
import dynamic.school.data.model.studentmodel.StudentProfileResModel
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.ClassSubjectIdModel
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.model.teachermodel.TeacherProfileResModel
import dynamic.school.data.model.teachermodel.homework.AssignmentCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.ui.prelogin.VideoDetails
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The school server's API. Paths are relative: the client sends them to the address of the
 * pref_key_web_url setting (ServerInterceptor).
 */
interface ApiService {
    @GET("api/SchoolIntroduction")
    suspend fun getSchoolIntroduction(): SchoolIntroductionModel

    @GET("api/SliderList")
    suspend fun getSliderList(): List<SliderModel>

    @GET("api/NoticeList")
    suspend fun getNoticeList(): List<NoticeModel>

    /** The signed-in user's notifications. */
    @GET("api/NotificationList")
    suspend fun getNotificationList(): List<dynamic.school.data.model.commonmodel.notification.NotificationModel>

    /** Marks one of the signed-in user's notifications read. */
    @POST("api/UpdateNotificationReadStatus")
    suspend fun updateNotificationReadStatus(@Query("tranId") tranId: Int): ApiCommonResponseModel

    @GET("api/AllEvent")
    suspend fun getALLEvent(): List<SchoolEventModel>

    @GET("api/BannerList")
    suspend fun getBannerList(): List<BannerModel>

    @GET("api/RunningClass")
    suspend fun getRunningClass(): List<RunningClassModel>

    @GET("api/TeacherOnlineClass")
    suspend fun getTeacherOnlineClasses(): List<RunningClassModel>

    /** Keeps a new online class of the signed-in teacher and returns it as listed. */
    @POST("api/AddOnlineClass")
    suspend fun addOnlineClass(@Body request: dynamic.school.ui.teacher.onlineclass.addClass.AddOnlineClassFragment.OnlineClassRequest): RunningClassModel

    /** The signed-in teacher's online classes that have been held. */
    @GET("api/PastOnlineClass")
    suspend fun getPastOnlineClasses(): dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel

    /** The online classes of the signed-in student's class and section held on forDate ("yyyy-MM-dd"). */
    @GET("api/StudentPastOnlineClass")
    suspend fun getStudentPastOnlineClasses(@Query("forDate") date: String): dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel

    /** The students of a held class who were there ("att_pre"), absent ("att_absent") or late ("att_late"). */
    @GET("api/OnlineClassAttendance")
    suspend fun getOnlineClassAttendance(@Query("tranId") tranId: Int, @Query("type") type: String): dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel

    @GET("api/JoinWithinInterval")
    suspend fun joinWithinInterval(@Query("tranId") tranId: Int): JoinIntervalResponse

    @GET("api/StudentAnalysis")
    suspend fun getStudentAnalysis(): List<StudentAnalysisModel>

    @GET("api/StudentProfile")
    suspend fun getStudentProfile(): StudentProfileResModel

    @GET("api/TeacherProfile")
    suspend fun getTeacherProfile(): TeacherProfileResModel

    @POST("api/UpdateEmpPersonalInfo")
    suspend fun updateTeacherPersonalInfo(@Body info: dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPersonalInfo): ApiCommonResponseModel

    @POST("api/UpdateEmpTemporaryAddress")
    suspend fun updateTeacherTemporaryAddress(@Body address: dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherTemporaryAddress): ApiCommonResponseModel

    @POST("api/UpdateEmpPermanentAddress")
    suspend fun updateTeacherPermanentAddress(@Body address: dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPermanentAddress): ApiCommonResponseModel

    @POST("api/UpdateEmpCitDetails")
    suspend fun updateTeacherCitDetails(@Body details: dynamic.school.data.model.teachermodel.updateprofile.UpdateCitDetails): ApiCommonResponseModel

    /** The signed-in employee's photo, as part "file1". */
    @Multipart
    @POST("api/UpdateEmpPhoto")
    suspend fun updateTeacherPhoto(@Part file: MultipartBody.Part?): ApiCommonResponseModel

    @GET("api/CasteList")
    suspend fun getCasteList(): List<CasteModel>

    @POST("api/Login")
    suspend fun login(@Body request: LoginRequestModel): LoginResponseModel

    @POST("api/UpdatePassword")
    suspend fun updatePassword(@Body request: UpdatePasswordRequestModel): String

    @POST("api/Feedback")
    suspend fun sendFeedback(@Body feedback: FeedbackPostModel): String
    @GET("api/ClassForClassTeacher")
    suspend fun getClassForClassTeacher(): List<ClassSectionPojo>

    @GET("api/ClassGroupList")
    suspend fun getClassGroupList(): Any

    @POST("api/SubjectList")
    suspend fun getSubjectList(@Body body: ClassSectionReqModel): List<SubjectModel>

    @POST("api/StudentList")
    suspend fun getStudentList(@Body body: StudentListRequestModel): List<StudentListResModel>

    @POST("api/ClassWiseAtt")
    suspend fun getClassWiseAtt(@Body body: GetStudentAttReqModel): List<StudentAttFetchResModel>

    @POST("api/SubjectWiseAtt")
    suspend fun getSubjectWiseAtt(@Body body: GetStudentAttReqModel): List<StudentAttFetchResModel>

    @POST("api/SaveClassWiseStudentAttendance")
    suspend fun saveClassWiseStudentAttendance(@Body body: List<StudentAttendanceModel>): ApiCommonResponseModel

    @POST("api/SaveSubjectWiseAttendance")
    suspend fun saveSubjectWiseAttendance(@Body body: List<StudentAttendanceModel>): ApiCommonResponseModel

    /** Each student's attendance of a class and section from dateFrom to dateTo (of one subject unless subjectId is 0). */
    @GET("api/AttendanceSummary")
    suspend fun getAttendanceSummary(
        @Query("classId") classId: Int, @Query("sectionId") sectionId: Int, @Query("subjectId") subjectId: Int,
        @Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String
    ): List<dynamic.school.data.model.teachermodel.attendance.ClassWiseAttendanceSummaryResponse>

    /** The students marked absent on forDate ("yyyy-MM-dd") in the class-wise attendance kept. */
    @GET("api/AbsentStudents")
    suspend fun getAbsentStudents(@Query("forDate") forDate: String): List<dynamic.school.data.model.teachermodel.StudentListResModel>

    @GET("api/AdminStudentList")
    suspend fun getAdminStudentList(): AdminStudentListModel

    @GET("api/VehicleList")
    suspend fun getVehicleList(): dynamic.school.data.model.adminmodel.VehicleModel

    @GET("api/AdminEmployeeList")
    suspend fun getAdminEmployeeList(): List<EmployeeModel>

    @GET("api/TeacherGetMyRemarks")
    suspend fun teacherGetMyRemarks(): List<StdRemarksModel>

    @POST("api/AdminGetTeacherRemarks")
    suspend fun adminGetTeacherRemarks(@Body employeeIdModel: EmployeeIdModel): List<StdRemarksModel>

    @GET("api/MyRemarksStdLogin")
    suspend fun getMyRemarksStdLogin(): List<StdRemarksModel>

    @POST("api/StudentRemarks")
    suspend fun getStudentRemarks(@Body studentIdModel: StudentIdModel): List<StdRemarksModel>

    /** The remark as a JSON part "paraData" and the optional attachment as the part "file1". */
    @Multipart
    @POST("api/AddRemarksToSingleStudent")
    suspend fun addRemarksToSingleStudent(
        @Part("paraData") paraData: RequestBody,
        @Part file: MultipartBody.Part?
    ): ApiCommonResponseModel

    @Multipart
    @POST("api/AdminAddTeacherRemarks")
    suspend fun adminAddTeacherRemarks(
        @Part("paraData") paraData: RequestBody,
        @Part file: MultipartBody.Part?
    ): ApiCommonResponseModel

    @GET("api/SchoolInformation")
    suspend fun getSchoolInformation(): SchoolInformation
    @GET("api/GalleryList")
    suspend fun getGalleryList(): List<GalleryModel>

    @GET("api/VideoList")
    suspend fun getVideoList(): VideoDetails
    @GET("api/AcademicProgramList")
    suspend fun getAcademicProgramList(): List<AcademicProgramModel>

    @GET("api/ServiceAndFacilities")
    suspend fun getServiceAndFacilities(): List<ServiceAndFacilitiesModel>

    @GET("api/WhoWeAre")
    suspend fun getWhoWeAre(): GetWhoWeAreModel

    /** The signed-in student's home counters. */
    @GET("api/StudentHomeCard")
    suspend fun getStudentHomeCard(): dynamic.school.data.model.studentmodel.StudentHomeCardModel

    /** The menu ids the signed-in user's group may open. */
    @GET("api/MenuPermission")
    suspend fun getMenuPermission(): List<Int>

    /** The classes and sections the signed-in teacher teaches. */
    @GET("api/ClassSectionList")
    suspend fun getClassSectionList(): ClassSectionListModel

    /** The week's classes of the signed-in student's class and section (or those the teacher takes), each typed by the time of day. */
    @GET("api/ClassSchedule")
    suspend fun getClassSchedule(): List<dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel>

    /** The exams by day, as the class schedule gives the classes (the student's class, or the teacher's). */
    @GET("api/ExamSchedule")
    suspend fun getExamSchedule(): List<dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel>

    /** Employees and students whose birthday is today or in the next six days. */
    @GET("api/BirthDayList")
    suspend fun getBirthDayList(): BirthdayListResponse

    @POST("api/HomeWorkList")
    suspend fun getHomeWorkList(@Body dateRange: DateRangeModel): List<HomeworkOrAssignmentListModel>

    @POST("api/AssignmentList")
    suspend fun getAssignmentList(@Body dateRange: DateRangeModel): List<HomeworkOrAssignmentListModel>

    /** The signed-in user's logins, newest first. */
    @GET("api/LastLoginLog")
    suspend fun getLastLoginLog(): LastLoginLogResponse

    @POST("api/LessonPlanByClassSubject")
    suspend fun getLessonPlanByClassSubject(@Body classSubjectId: ClassSubjectIdModel): dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse

    @POST("api/SaveLessonPlan")
    suspend fun saveLessonPlan(@Body plan: dynamic.school.data.model.teachermodel.lessonplan.LessonPlanParam): ApiCommonResponseModel

    @GET("api/TeacherLms")
    suspend fun getTeacherLms(): List<dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem>

    @POST("api/SaveLmsVideos")
    suspend fun saveLmsVideos(@Body lesson: dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem): ApiCommonResponseModel

    /** The signed-in student's LMS: the topics of each subject of the student's class, with their quizzes. */
    @GET("api/StudentLms")
    suspend fun getStudentLms(): dynamic.school.data.model.studentmodel.StudentLmsResponse

    @GET("api/TeacherGetTodayQuotes")
    suspend fun teacherGetTodayQuotes(): TodayQuotesResponse

    /** The students in hostels and on transport, counted (Name: "Hostel" / "Transport"). */
    @GET("api/HostelTransportAnalysis")
    suspend fun getHostelTransportAnalysis(): List<StudentAnalysisModel>

    @POST("api/EmpDailyBioAttendance")
    suspend fun getEmpDailyBioAttendance(@Body param: dynamic.school.data.model.adminmodel.EmpDailyBioAttParam): dynamic.school.data.model.adminmodel.EmployeeDailyAttendanceResponse

    @POST("api/EmpMonthlyBioAttendance")
    suspend fun getEmpMonthlyBioAttendance(@Body req: dynamic.school.data.model.adminmodel.EmpMonthlyBioAttendanceReqModel): dynamic.school.data.model.adminmodel.EmpMonthlyAttendanceResponse

    @POST("api/StudentDailyBioAttendance")
    suspend fun getStudentDailyBioAttendance(@Body date: dynamic.school.data.model.ForDateModel): dynamic.school.data.model.adminmodel.StudentDailyBioAttendanceResponse

    @POST("api/StudentMonthlyBioAttendance")
    suspend fun getStudentMonthlyBioAttendance(@Body req: dynamic.school.data.model.adminmodel.StudentMonthlyBioAttendanceReqModel): dynamic.school.data.model.adminmodel.StudentMonthlyBioAttendanceResponse

    @GET("api/AdminDashboard")
    suspend fun getAdminDashboard(): dynamic.school.data.model.adminmodel.AdminDashboardResponse

    @GET("api/NewSalesVatRegister")
    suspend fun getNewSalesVatRegister(): dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse

    @GET("api/ProductGroupSummaryAsList")
    suspend fun getProductGroupSummaryAsList(): dynamic.school.data.model.adminmodel.account.ProductGroupSummaryAsListResponse
    /** The signed-in student's attendance of a Nepali year (Month 0) or month. */
    @POST("api/StudentGetAttendance")
    suspend fun studentGetAttendance(@Body param: dynamic.school.data.model.studentmodel.StudentAttParam): dynamic.school.data.model.studentmodel.StudentGetAttendanceResponse

    /** The signed-in student's fee totals. */
    @GET("api/FeeSummary")
    suspend fun getFeeSummary(): dynamic.school.data.model.studentmodel.FeeSummaryModel

    /** The signed-in student's fee lines. */
    @GET("api/FeeDetails")
    suspend fun getFeeDetails(): List<dynamic.school.data.model.studentmodel.FeeDetailsModel>

    @POST("api/UpdateContactInfo")
    suspend fun updateContactInfo(@Body contactInfo: dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateContactInfo): ApiCommonResponseModel

    @POST("api/UpdateParentsDetails")
    suspend fun updateParentsDetails(@Body details: dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateParentDetails): ApiCommonResponseModel

    @POST("api/UpdatePermanentAddress")
    suspend fun updatePermanentAddress(@Body address: dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePermanentAddress): ApiCommonResponseModel

    @POST("api/UpdatePersonalInfo")
    suspend fun updatePersonalInfo(@Body info: dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePersonalInfo): ApiCommonResponseModel

    /** The signed-in student's new photo, as the part "file1". */
    @Multipart
    @POST("api/UpdateStudentPhoto")
    suspend fun updateStudentPhoto(@Part file: MultipartBody.Part?): ApiCommonResponseModel

    /** The signed-in student's new signature, as the part "file1". */
    @Multipart
    @POST("api/UpdateStudentSignature")
    suspend fun updateStudentSignature(@Part file: MultipartBody.Part?): ApiCommonResponseModel
    /** The signed-in student's online exams. */
    @GET("api/OnlineExamList")
    suspend fun getOnlineExamList(): List<OnlineExamModel>

    @POST("api/OnlineExamSetup")
    suspend fun getOnlineExamSetup(@Body examSetupId: ExamSetUpIdModel): OnlineExamSetupModel

    /** The exam's questions with the signed-in student's answers so far. */
    @POST("api/OnlineExamQuestions")
    suspend fun getOnlineExamQuestions(@Body examSetupId: ExamSetUpIdModel): List<OnlineExamQuestionModel>

    /** One answer (JSON part "paraData") with its attached files. */
    @Multipart
    @POST("api/SubmitOnlineExamAnswer")
    suspend fun submitAnswer(
        @Part("paraData") paraData: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): ApiCommonResponseModel

    /** Hands the exam in: no answer is taken after this. */
    @POST("api/SubmitOnlineExam")
    suspend fun submitOnlineExam(@Body examSetupId: ExamSetUpIdModel): ApiCommonResponseModel

    @POST("api/CheckHomework")
    suspend fun checkHomework(@Body check: HomeworkCheckParam): ApiCommonResponseModel

    @POST("api/CheckAssignment")
    suspend fun checkAssignment(@Body check: AssignmentCheckParam): ApiCommonResponseModel
    @POST("api/AddHomework")
    suspend fun addHomework(@Body param: dynamic.school.data.model.teachermodel.homework.EditHomeWorkParam): ApiCommonResponseModel

    @POST("api/AddAssignment")
    suspend fun addAssignment(@Body param: dynamic.school.data.model.teachermodel.homework.EditHomeWorkParam): ApiCommonResponseModel

    /** The JSON of an EditHomeWorkParam. */
    @POST("api/EditHomework")
    suspend fun editHomework(@Body body: RequestBody): ApiCommonResponseModel

    @POST("api/EditAssignment")
    suspend fun editAssignment(@Body body: RequestBody): ApiCommonResponseModel

    @POST("api/DeleteHomework")
    suspend fun deleteHomework(@Body param: dynamic.school.data.model.teachermodel.homework.HomeworkIdParam): ApiCommonResponseModel

    @POST("api/DeleteAssignment")
    suspend fun deleteAssignment(@Body param: dynamic.school.data.model.teachermodel.homework.AssignmentIdParam): ApiCommonResponseModel

    /** A JSON array of HomeworkCheckParam. */
    @POST("api/CheckHomeworkClassWise")
    suspend fun checkHomeworkClassWise(@Body body: RequestBody): ApiCommonResponseModel

    @GET("api/AssignmentType")
    suspend fun getAssignmentType(): List<dynamic.school.data.model.teachermodel.homework.AssignmentTypeModel>

    /** Each student of the work's class with what was handed in and its check; type "HomeWork List" or "Assignment List". */
    @GET("api/HomeworkDetails")
    suspend fun getHomeworkDetails(@Query("type") type: String, @Query("id") id: Int): List<dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel>

    @GET("api/RemarksFor")
    suspend fun getRemarksFor(): List<dynamic.school.data.model.teachermodel.RemarksTypeModel>

    @GET("api/RemarksTypeList")
    suspend fun getRemarksTypeList(): List<dynamic.school.data.model.teachermodel.RemarksTypeModel>

    /** The notice as a JSON part "paraData" and the optional attachment as the part "file1". */
    @Multipart
    @POST("api/SendNoticeToStudent")
    suspend fun sendNoticeToStudent(
        @Part("paraData") paraData: RequestBody,
        @Part file: MultipartBody.Part?
    ): ApiCommonResponseModel

    @Multipart
    @POST("api/AddRemarksToMultipleStudents")
    suspend fun addRemarksToMultipleStudents(
        @Part("paraData") paraData: RequestBody,
        @Part file: MultipartBody.Part?
    ): ApiCommonResponseModel

    @GET("api/LeaveTypeList")
    suspend fun getLeaveTypeList(): List<dynamic.school.data.model.LeaveType>

    @POST("api/AddLeaveRequest")
    suspend fun addLeaveRequest(@Body param: dynamic.school.data.model.LeaveRequestParam): ApiCommonResponseModel
    // Marks entry, result summary and result dispatch (ui/teacher/marks, resultsummary, resultdispatch).
    @GET("api/ExamTypeList")
    suspend fun getExamTypeList(): List<dynamic.school.data.model.commonmodel.ExamTypeModel>

    /** The re-exam types held for an exam type. */
    @POST("api/ReExamTypeList")
    suspend fun getReExamTypeList(@Body examTypeId: dynamic.school.data.model.ExamTypeIdModel): List<dynamic.school.data.model.commonmodel.ExamTypeModel>

    @POST("api/CasTypeList")
    suspend fun getCasTypeList(@Body param: dynamic.school.data.model.teachermodel.marksentry.GetCasTypeListParam): List<dynamic.school.data.model.commonmodel.CasTypeModel>

    /** Whether marks of the exam type may still be entered (IsSuccess) and, if not, why. */
    @POST("api/IsValidForMarksEntry")
    suspend fun isValidForMarksEntry(@Body examTypeId: dynamic.school.data.model.ExamTypeIdModel): ApiCommonResponseModel

    @POST("api/IsValidForReMarksEntry")
    suspend fun isValidForReMarksEntry(@Body examTypeId: dynamic.school.data.model.ExamTypeIdModel): ApiCommonResponseModel

    /** The students with the marks kept for them (exam, re-exam or CAS marks, by the param's ids). */
    @POST("api/StudentForMarks")
    suspend fun getStudentForMarks(@Body param: dynamic.school.data.model.teachermodel.marksentry.StudentForMarksReqParam): List<dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel>

    @POST("api/AddMarksEntry")
    suspend fun addMarksEntry(@Body marks: List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel>): ApiCommonResponseModel

    @POST("api/AddReMarksEntry")
    suspend fun addReMarksEntry(@Body marks: List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel>): ApiCommonResponseModel

    @POST("api/AddCasMarkEntry")
    suspend fun addCasMarkEntry(@Body marks: List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel>): ApiCommonResponseModel

    @GET("api/ExamConfiguration")
    suspend fun getExamConfiguration(): List<dynamic.school.ui.teacher.resultsummary.GetExamConfigurationModel>

    /** Each student's result in an exam, from the marks kept. */
    @POST("api/ObtainMark")
    suspend fun getObtainMark(@Body param: dynamic.school.data.model.teachermodel.GetObtainMarkParam): List<dynamic.school.ui.teacher.resultsummary.GetObtainMarkModel>

    /** Each student's marks over all exams of a class and section (the param's exam type is not used). */
    @POST("api/GroupObtainMark")
    suspend fun getGroupObtainMark(@Body param: dynamic.school.data.model.teachermodel.GetObtainMarkParam): dynamic.school.data.model.teachermodel.GetGroupObtainMarkResponse

    /** The students of the test's class and section with their kept marks. */
    @POST("api/ClassTestMarks")
    suspend fun getClassTestMarks(@Body param: dynamic.school.data.model.teachermodel.ClassTestParam): List<dynamic.school.data.model.teachermodel.ClassTestMarkModel>

    @POST("api/SaveClassTestMarks")
    suspend fun saveClassTestMarks(@Body param: dynamic.school.data.model.teachermodel.ClassTestParam): ApiCommonResponseModel

    @POST("api/ExamResultDispatch")
    suspend fun getExamResultDispatch(@Body param: dynamic.school.data.model.teachermodel.ClassSectionExamTypeParam): List<dynamic.school.data.model.teachermodel.ExamResultDispatchResponse>

    @POST("api/AddExamResultDispatch")
    suspend fun addExamResultDispatch(@Body params: List<dynamic.school.data.model.teachermodel.AddExamResultDispatchParam>): ApiCommonResponseModel
}
