/*
 * Declares the Room database that holds the app's offline copies: school content, the teacher's
 * class, student and subject lists, attendance, marks and exam types. Nested values are stored as
 * JSON through Converters. The companion's clearDatabase opens its own connection to the file
 * named AppDatabase, empties all its tables and then closes that connection.
 */
package dynamic.school.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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

/**
 * This is version 1 with no exported schema. Changing an entity needs a version bump, and the
 * builder below would then drop the old data instead of migrating it.
 */
@Database(
    entities = [
        StudentListResDbModel::class,
        SchoolEventModel::class,
        SchoolIntroductionModel::class,
        SliderModel::class,
        NoticeModel::class,
        BannerModel::class,
        ClassSectionListModel::class,
        ClassTeacherClassModelDB::class,
        SubjectListDbModel::class,
        StudentAttendanceDbModel::class,
        SchoolInformation::class,
        GalleryModel::class,
        AcademicProgramModel::class,
        ServiceAndFacilitiesModel::class,
        GetWhoWeAreModel::class,
        dynamic.school.data.model.studentmodel.StudentHomeCardModel::class,
        dynamic.school.data.model.studentmodel.StudentMenuPermissionModel::class,
        dynamic.school.data.model.teachermodel.marksentry.AddMarksDbModel::class,
        dynamic.school.data.model.commonmodel.ExamTypeModel::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Makes the list and object converters of Converters available to every entity and query of this
 * database.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dbDao(): DbDao

    companion object {
        /** Empties every table of the app's database (at logout). */
        fun clearDatabase(context: Context) {
            // allowMainThreadQueries lets the blocking clearAllTables run on whichever thread
            // calls this, so a caller on the main thread waits until the wipe is done.
            val database = Room.databaseBuilder(context, AppDatabase::class.java, "AppDatabase")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build()
            database.clearAllTables()
            // Closed right away, because this instance is built only for the wipe.
            database.close()
        }
    }
}
