package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.firebase.messaging.h_2
import dynamic.school.data.local.database.DbDao
import dynamic.school.data.model.commonmodel.event.EventRequestParam
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.flow
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PreLoginViewModel : ViewModel() {
    lateinit var apiService: ApiService

    lateinit var dbDao: DbDao

    lateinit var messagingHelper: h_2

    fun getSchoolIntroduction(): LiveData<Resource<SchoolIntroductionModel>> =
        flow { SchoolIntroductionFetch(messagingHelper)(this) }.asLiveData()

    fun getSlides(): LiveData<Resource<List<SliderModel>>> = SlidingImageFlow(messagingHelper)().asLiveData()

    fun getNoticeBoard(): LiveData<Resource<List<NoticeModel>?>> =
        flow { NoticeBoardLoader(messagingHelper)(this) }.asLiveData()

    fun getAllEvents(): LiveData<Resource<List<SchoolEventModel>>> = liveData { PreLoginAllEventsFetch(this@PreLoginViewModel)(this) }

    fun sendFeedback(feedback: FeedbackPostModel): LiveData<Resource<String>> =
        liveData { SendFeedbackCoroutine(this@PreLoginViewModel, feedback)(this) }

    /** Two-digit month and day for the events table's yyyyMMdd dates (ASCII digits in any locale). */
    val decimalFormat = DecimalFormat("00", DecimalFormatSymbols(Locale.ENGLISH))

    /** The stored events of the request's type and date range (yyyy-MM-dd). */
    fun getFilteredEvents(param: EventRequestParam): LiveData<Resource<List<SchoolEventModel>>> =
        liveData { SchoolEventFromDbCoroutine(param, this@PreLoginViewModel)(this) }
}
