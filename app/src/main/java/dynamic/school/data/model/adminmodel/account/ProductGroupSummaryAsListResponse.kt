/*
 * Parses the stock summary into one row per product. Each row carries four quantity-rate-amount
 * triples: opening, in, out and balance.
 */
package dynamic.school.data.model.adminmodel.account

import com.google.gson.annotations.SerializedName

/** The stock ledger: per product, the opening, in, out and balance quantity, rate and amount. */
data class ProductGroupSummaryAsListResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    /**
     * Among the texts, only productName is declared non-null. Each triple is taken as the server
     * computed it, and nothing here checks, for example, that balanceQty equals openingQty + inQty
     * - outQty or that an amount equals qty times rate.
     */
    data class DataColl(
        @SerializedName("ProductName") val productName: String,
        @SerializedName("ProductCode") val productCode: String?,
        @SerializedName("ProductAlias") val productAlias: String?,
        @SerializedName("BaseUnit") val baseUnit: String?,
        @SerializedName("OpeningQty") val openingQty: Double,
        @SerializedName("OpeningRate") val openingRate: Double,
        @SerializedName("OpeningAmt") val openingAmt: Double,
        @SerializedName("InQty") val inQty: Double,
        @SerializedName("InRate") val inRate: Double,
        @SerializedName("InAmt") val inAmt: Double,
        @SerializedName("OutQty") val outQty: Double,
        @SerializedName("OutRate") val outRate: Double,
        @SerializedName("OutAmt") val outAmt: Double,
        @SerializedName("BalanceQty") val balanceQty: Double,
        @SerializedName("BalanceRate") val balanceRate: Double,
        @SerializedName("BalanceAmt") val balanceAmt: Double
    )
}
