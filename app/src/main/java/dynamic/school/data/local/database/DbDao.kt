package dynamic.school.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.model.commonmodel.SchoolInformation
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.AcademicProgramModel
import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.ServiceAndFacilitiesModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.ClassTeacherClassModelDB
import dynamic.school.data.model.teachermodel.StudentAttendanceDbModel
import dynamic.school.data.model.teachermodel.StudentListResDbModel
import dynamic.school.data.model.teachermodel.SubjectListDbModel
import kotlinx.coroutines.flow.Flow

@Dao
interface DbDao {
    @Query("SELECT * FROM school_introduction_table LIMIT 1")
    fun getSchoolIntroduction(): Flow<SchoolIntroductionModel?>

    @Query("DELETE FROM school_introduction_table")
    suspend fun deleteSchoolIntroduction()

    @Insert
    suspend fun addSchoolIntroduction(model: SchoolIntroductionModel)

    @Query("SELECT * FROM home_slider_table")
    fun getHomeSlider(): Flow<List<SliderModel>>

    @Query("DELETE FROM home_slider_table")
    suspend fun deleteHomeSlider()

    @Insert
    suspend fun addHomeSlider(list: List<SliderModel>)

    @Query("SELECT * FROM notice_board_table")
    fun getNoticeBoard(): Flow<List<NoticeModel>?>

    @Query("DELETE FROM notice_board_table")
    suspend fun deleteNoticeBoard()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNoticeBoard(list: List<NoticeModel>)

    @Query("DELETE FROM school_event_table")
    suspend fun deleteAllSchoolEvent()

    @Insert
    suspend fun insertUpdatedSchoolEvent(list: List<SchoolEventModel>)

    @Query("SELECT * FROM banner_table")
    fun getBannerList(): List<BannerModel>

    @Query("DELETE FROM banner_table")
    suspend fun deleteBannerList()

    @Insert
    suspend fun addBannerList(list: List<BannerModel>)

    @Update
    fun updateBanner(banner: BannerModel)

    /** The teacher's classes and sections; read on the main thread to fill the spinners. */
    @Query("SELECT * FROM class_section_table LIMIT 1")
    fun getClassSectionList(): ClassSectionListModel?

    @Query("SELECT * FROM class_teacher_class_table LIMIT 1")
    suspend fun getClassesForClassTeacher(): ClassTeacherClassModelDB?

    @Query("SELECT * FROM student_list_table LIMIT 1")
    suspend fun getStudentList(): StudentListResDbModel?

    @Query("SELECT * FROM subject_list_table LIMIT 1")
    suspend fun getSubjectList(): SubjectListDbModel?

    /** A later save of the same class, section, subject and day replaces the earlier one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addStudentAttendanceLocally(model: StudentAttendanceDbModel)

    @Query("SELECT * FROM student_attendance_table WHERE attendanceMode = :attendanceMode AND id = :id")
    suspend fun getFilterStudentAttendance(attendanceMode: String, id: Long): List<StudentAttendanceDbModel>?

    /** Attendance saved offline that has not reached the server yet. */
    @Query("SELECT * FROM student_attendance_table WHERE isSaved = 0")
    fun getUnsyncStdAttendance(): List<StudentAttendanceDbModel>?

    @Query("UPDATE student_attendance_table SET isSaved = 1 WHERE id = :id")
    suspend fun markStudentAttendanceSaved(id: Long)

    /** The school's details, or null until they have been fetched once. */
    @Query("SELECT * FROM school_information_table LIMIT 1")
    fun getSchoolInformation(): Flow<SchoolInformation?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSchoolInformation(model: SchoolInformation)
    @Query("SELECT * FROM gallery_table")
    fun getGalleryImages(): Flow<List<GalleryModel>?>

    @Query("DELETE FROM gallery_table")
    suspend fun delteGalleryImages()

    @Insert
    suspend fun addGalleryImages(list: List<GalleryModel>)
    @Query("SELECT * FROM academic_program_table ORDER BY orderNo")
    fun getAcademicProgram(): Flow<List<AcademicProgramModel>>

    @Query("DELETE FROM academic_program_table")
    suspend fun deleteAcademicProgram()

    @Insert
    suspend fun addAcademicProgram(list: List<AcademicProgramModel>)

    @Query("SELECT * FROM service_and_facilities_table ORDER BY orderNo")
    fun getServicesAndFacilities(): Flow<List<ServiceAndFacilitiesModel>>

    @Query("DELETE FROM service_and_facilities_table")
    suspend fun deleteServicesAndFacilities()

    @Insert
    suspend fun addServicesAndFacilities(list: List<ServiceAndFacilitiesModel>)

    /** One row; emits null (despite the type) while nothing is cached yet. */
    @Query("SELECT * FROM who_we_are_table LIMIT 1")
    fun getWhoWeAreData(): Flow<GetWhoWeAreModel>

    @Query("DELETE FROM who_we_are_table")
    suspend fun deleteWhoWeAreData()

    @Insert
    suspend fun addWhoWeAreData(model: GetWhoWeAreModel)

    /** The student home's counters of that user, or null until they have been fetched once. */
    @Query("SELECT * FROM student_home_card_table WHERE userId = :userId")
    fun getStudentHomeCard(userId: String): Flow<dynamic.school.data.model.studentmodel.StudentHomeCardModel?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addStudentHomeCard(model: dynamic.school.data.model.studentmodel.StudentHomeCardModel)

    /** The menu ids that user may open, or null until they have been synced once. */
    @Query("SELECT * FROM menu_permission_table WHERE userId = :userId")
    fun getMenuPermissions(userId: String): Flow<dynamic.school.data.model.studentmodel.StudentMenuPermissionModel?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMenuPermissions(model: dynamic.school.data.model.studentmodel.StudentMenuPermissionModel)
    /**
     * Events that overlap the days [from, to] (yyyyMMdd, compared with trimmedFromDate/trimmedToDate),
     * of the HolidayEvent kind [type] ("Holiday" or "Event") unless [isAll].
     */
    @Query(
        "SELECT * FROM school_event_table WHERE trimmedFromDate <= :to AND trimmedToDate >= :from " +
            "AND (:isAll OR holidayEvent = :type) ORDER BY trimmedFromDate, tableId"
    )
    suspend fun getFilteredEvent(type: String, from: String, to: String, isAll: Boolean): List<SchoolEventModel>

    // The teacher home's offline copies (see ui/teacher/home/HomeLoadTasks.kt).
    @Query("DELETE FROM student_list_table")
    suspend fun deleteStudentList()

    @Insert
    suspend fun addStudentList(model: StudentListResDbModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addClassesForClassTeacher(model: ClassTeacherClassModelDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addClassSectionList(model: ClassSectionListModel)

    @Query("DELETE FROM subject_list_table")
    suspend fun deleteSubjectList()

    @Insert
    suspend fun addSubjectList(model: SubjectListDbModel)

    // Marks entry (ui/teacher/marks/marksentry) and the exam types kept for offline use.
    /** A later save of the same exam type, subject and paper replaces the earlier one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMarksEntry(model: dynamic.school.data.model.teachermodel.marksentry.AddMarksDbModel)

    /** Marks saved offline that have not reached the server yet; counted on the main thread. */
    @Query("SELECT COUNT(*) FROM marks_entry_table WHERE isSaved = 0")
    fun countUnsynMarksEntry(): Int?

    @Query("SELECT * FROM marks_entry_table WHERE isSaved = 0")
    suspend fun getUnsyncMarksEntry(): List<dynamic.school.data.model.teachermodel.marksentry.AddMarksDbModel>

    @Query("UPDATE marks_entry_table SET isSaved = 1 WHERE id = :id")
    suspend fun markMarksEntrySaved(id: Long)

    @Query("SELECT * FROM exam_type_table")
    suspend fun getAllExamType(): List<dynamic.school.data.model.commonmodel.ExamTypeModel>?
}
