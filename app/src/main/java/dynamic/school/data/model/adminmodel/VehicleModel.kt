/*
 * Parses the vehicle list, and dataColl may be null when the array is absent.
 */
package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** The school's vehicles (transport list). */
data class VehicleModel(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>?
) {
    /**
     * One vehicle, where vehicleNo is required while the driver's name and contact may be null.
     */
    data class DataColl(
        @SerializedName("VehicleId")
        val vehicleId: Int,
        @SerializedName("VehicleNo")
        val vehicleNo: String,
        @SerializedName("DriverName")
        val driverName: String?,
        @SerializedName("DriverContactNo")
        val driverContactNo: String?
    )
}
