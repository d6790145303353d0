package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/**
 * One remark given to a student or an employee. remarksFor is the category ("MERITS",
 * "DEMERITS" or "OTHERS") the list tabs filter by; filePath is the server path of the optional
 * attachment.
 */
data class StdRemarksModel(
    @SerializedName("RemarksFor")
    val remarksFor: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ForDate")
    val forDate: String?,
    @SerializedName("FilePath")
    val filePath: String?
)
