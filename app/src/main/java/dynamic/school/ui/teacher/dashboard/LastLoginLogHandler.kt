/*
 * Writes login details to the dashboard from a login log response, using the entry at index 1 for
 * the last-login fields and the final entry for the last-success fields.
 */
package dynamic.school.ui.teacher.dashboard

import dynamic.school.data.model.adminmodel.LastLoginLogResponse
import dynamic.school.utils.DateFormatter

class LastLoginLogHandler(private val fragment: TeacherDashboardFragment) :
    Function1<LastLoginLogResponse, Unit> {
    override fun invoke(lastLoginLogResponse: LastLoginLogResponse) {
        // dataColl must be non-null and hold at least two entries, or the !! or the index access
        // throws.
        val dataColl = lastLoginLogResponse.dataColl!![1]
        val successData = lastLoginLogResponse.dataColl!![lastLoginLogResponse.dataColl!!.size - 1]
        fragment.binding.tvLastLoginDate.text = DateFormatter.formatDate(dataColl.logDateTimeAD)
        fragment.binding.tvLastLoginInfo.text =
            "Date: ${DateFormatter.formatDateTime(dataColl.logDateTimeAD)} \nIP: ${dataColl.publicIP} \nDevice: ${dataColl.PCName}"
        fragment.binding.tvLastSuccessLoginDate.text = DateFormatter.formatDate(successData.logDateTimeAD)
        fragment.binding.tvLastSuccessLoginInfo.text =
            "IP: ${successData.publicIP} \nDevice: ${successData.PCName}"
    }
}
