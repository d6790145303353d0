package dynamic.school.data.model.commonmodel

import com.google.gson.annotations.SerializedName

/** A continuous-assessment (CAS) type, offered as a chip on the CAS mark entry. */
data class CasTypeModel(
    @SerializedName("CASTypeId")
    val cASTypeId: Int,
    @SerializedName("Name")
    val name: String?
)
