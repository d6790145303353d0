/*
 * A caste as the server's JSON gives it: an Id and a Name, which may be null.
 */
package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

data class CasteModel(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String?
)
