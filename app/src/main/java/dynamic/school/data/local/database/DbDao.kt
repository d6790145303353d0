package dynamic.school.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.SliderModel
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

    @Insert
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
}
