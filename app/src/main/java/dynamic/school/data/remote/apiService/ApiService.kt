package dynamic.school.data.remote.apiService

import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.CasteModel
import dynamic.school.data.model.LoginRequestModel
import dynamic.school.data.model.LoginResponseModel
import dynamic.school.data.model.UpdatePasswordRequestModel
import dynamic.school.data.model.adminmodel.StudentAnalysisModel
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.model.commonmodel.onlineclass.JoinIntervalResponse
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel
import dynamic.school.data.model.studentmodel.StudentProfileResModel
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.model.teachermodel.TeacherProfileResModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The school server's API. Paths are relative: the client sends them to the address of the
 * pref_key_web_url setting (okhttp3.c_2).
 */
interface ApiService {
    @GET("api/SchoolIntroduction")
    suspend fun getSchoolIntroduction(): SchoolIntroductionModel

    @GET("api/SliderList")
    suspend fun getSliderList(): List<SliderModel>

    @GET("api/NoticeList")
    suspend fun getNoticeList(): List<NoticeModel>

    @GET("api/AllEvent")
    suspend fun getALLEvent(): List<SchoolEventModel>

    @GET("api/BannerList")
    suspend fun getBannerList(): List<BannerModel>

    @GET("api/RunningClass")
    suspend fun getRunningClass(): List<RunningClassModel>

    @GET("api/JoinWithinInterval")
    suspend fun joinWithinInterval(@Query("tranId") tranId: Int): JoinIntervalResponse

    @GET("api/StudentAnalysis")
    suspend fun getStudentAnalysis(): List<StudentAnalysisModel>

    @GET("api/StudentProfile")
    suspend fun getStudentProfile(): StudentProfileResModel

    @GET("api/TeacherProfile")
    suspend fun getTeacherProfile(): TeacherProfileResModel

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
}
