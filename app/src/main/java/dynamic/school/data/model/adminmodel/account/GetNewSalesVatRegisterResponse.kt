/*
 * Parses the sales VAT register into rows of voucher, party, product and money amounts.
 */
package dynamic.school.data.model.adminmodel.account

import com.google.gson.annotations.SerializedName

/** The sales VAT register: one row per sales voucher. */
data class GetNewSalesVatRegisterResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    /**
     * Amounts are Doubles, so sums can show floating-point rounding. Voucher number, type and
     * party are non-null, while date and product name may be null.
     */
    data class DataColl(
        @SerializedName("VoucherDateAD") val voucherDateAD: String?,
        @SerializedName("VoucherNo") val voucherNo: String,
        @SerializedName("VoucherTypeName") val voucherTypeName: String,
        @SerializedName("PartyName") val partyName: String,
        @SerializedName("ProductName") val productName: String?,
        @SerializedName("ProductAmount") val productAmount: Double,
        @SerializedName("InvoiceAmount") val invoiceAmount: Double,
        @SerializedName("VatAmount") val vatAmount: Double
    )
}
