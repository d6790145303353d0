package dynamic.school.data.model.commonmodel.onlineclass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The online classes that have been held. */
data class PastOnlineClassListModel(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    /** One held class; sent whole to the show-attendance screen, hence Serializable. */
    data class DataColl(
        @SerializedName("TranId") val tranId: Int,
        @SerializedName("SubjectName") val subjectName: String?,
        @SerializedName("StartTime") val startTime: String?,
        @SerializedName("EndTime") val endTime: String?
    ) : Serializable
}
