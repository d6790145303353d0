package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dynamic.school.data.local.database.DbDao
import dynamic.school.data.model.commonmodel.event.EventRequestParam
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.AcademicProgramModel
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.ServiceAndFacilitiesModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class PreLoginViewModel : ViewModel() {
    lateinit var apiService: ApiService

    lateinit var dbDao: DbDao

    lateinit var dataSources: PreLoginDataSources

    fun getSchoolIntroduction(): LiveData<Resource<SchoolIntroductionModel>> =
        flow { SchoolIntroductionFetch(dataSources)(this) }.asLiveData()

    fun getSlides(): LiveData<Resource<List<SliderModel>>> = SlidingImageFlow(dataSources)().asLiveData()

    private val noticeBoardStream by lazy { flow { NoticeBoardLoader(dataSources)(this) }.asLiveData() }

    /** One stream per ViewModel: the notice board's two observers share one fetch. */
    fun getNoticeBoard(): LiveData<Resource<List<NoticeModel>?>> = noticeBoardStream

    fun getAllEvents(): LiveData<Resource<List<SchoolEventModel>>> = liveData { PreLoginAllEventsFetch(this@PreLoginViewModel)(this) }

    fun sendFeedback(feedback: FeedbackPostModel): LiveData<Resource<String>> =
        liveData { SendFeedbackCoroutine(this@PreLoginViewModel, feedback)(this) }

    /**
     * Fetches the school's details and stores them; the dashboard's header follows the stored row,
     * so it shows the new image once they arrive. On failure the stored row stays as it was.
     */
    fun refreshSchoolInformation() {
        viewModelScope.launch {
            try {
                dbDao.addSchoolInformation(apiService.getSchoolInformation())
            } catch (e: Exception) {
                Timber.e("school information not refreshed: ${e.message}")
            }
        }
    }

    // The dashboard's entries, by category. Each title is also the key navigateToDestination
    // maps to a screen.
    private val introductionCards = arrayListOf(
        HomeNestedCardModel(R.string.vision_statement, R.drawable.ic_home_introduction),
        HomeNestedCardModel(R.string.founder_messages, R.drawable.ic_home_introduction),
        HomeNestedCardModel(R.string.staff_hierarchy, R.drawable.ic_home_introduction)
    )

    private val whoWeAreCards = arrayListOf(
        HomeNestedCardModel(R.string.t_who_AboutUs, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.admission_procedure, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.t_who_NoticeBoard, R.drawable.ic_home_who_we_are),
        HomeNestedCardModel(R.string.t_who_PrivacyPolicy, R.drawable.ic_home_who_we_are)
    )

    private val serviceCards = arrayListOf(
        HomeNestedCardModel(R.string.t_service_AcademicPrograms, R.drawable.ic_home_service),
        HomeNestedCardModel(R.string.t_service_and_facilities, R.drawable.ic_home_service),
        HomeNestedCardModel(R.string.t_service_FeedbackSuggestion, R.drawable.ic_home_service)
    )

    private val eventCards = arrayListOf(
        HomeNestedCardModel(R.string.t_event_Calendar, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_UpcomingEvents, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_PastEvents, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_Holidays, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_Gallery, R.drawable.ic_home_events),
        HomeNestedCardModel(R.string.t_event_video, R.drawable.ic_home_events)
    )

    /** Every entry of the dashboard, in display order: what its search box looks through. */
    val nestedCardList: ArrayList<HomeNestedCardModel> =
        ArrayList(introductionCards + whoWeAreCards + serviceCards + eventCards)

    /** The category cards the dashboard shows (those with entries), filled by the dashboard. */
    val categoryList = ArrayList<HomeCategoryCardModel>()

    /** The entries of a category, chosen by its title; none for a category the dashboard lacks. */
    fun getNestedCards(model: HomeCategoryCardModel): List<HomeNestedCardModel> = when (model.title) {
        R.string.t_introduction -> introductionCards
        R.string.t_who_we_are -> whoWeAreCards
        R.string.t_service -> serviceCards
        R.string.t_events -> eventCards
        else -> emptyList()
    }
    fun getGallery(): LiveData<Resource<List<GalleryModel>?>> =
        flow { GalleryImagesLoader(dataSources)(this) }.asLiveData()

    fun getVideoList(): LiveData<Resource<VideoDetails>> = liveData { VideoListCoroutine(this@PreLoginViewModel)(this) }
    fun getAcademicPrograms(): LiveData<Resource<List<AcademicProgramModel>>> =
        flow { AcademicProgramFlow(dataSources)(this) }.asLiveData()

    fun getServicesAndFacilities(): LiveData<Resource<List<ServiceAndFacilitiesModel>>> =
        flow { ServicesAndFacilitiesFetch(dataSources)(this) }.asLiveData()

    fun getWhoWeAre(): LiveData<Resource<GetWhoWeAreModel>> = WhoWeAreFlow(dataSources)().asLiveData()
    /** Two-digit month and day for the events table's yyyyMMdd dates (ASCII digits in any locale). */
    val decimalFormat = DecimalFormat("00", DecimalFormatSymbols(Locale.ENGLISH))

    /** The stored events of the request's type and date range (yyyy-MM-dd). */
    fun getFilteredEvents(param: EventRequestParam): LiveData<Resource<List<SchoolEventModel>>> =
        liveData { SchoolEventFromDbCoroutine(param, this@PreLoginViewModel)(this) }
}
