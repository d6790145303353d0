/*
 * Fills the dashboard header with a time-of-day greeting, the quote image and message from the
 * response, and fixed performance values.
 */
package dynamic.school.ui.teacher.dashboard

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import dynamic.school.utils.ImageRequestBuilder
import dynamic.school.base.AppConfig
import dynamic.school.data.model.TodayQuotesResponse
import dynamic.school.re.zisHetPip2.R
import java.util.Calendar

class TodayQuotesHandler(private val fragment: TeacherDashboardFragment) :
    Function1<TodayQuotesResponse, Unit> {
    override fun invoke(todayQuotesResponse: TodayQuotesResponse) {
        // Hour 9, for example, produces "Good Morning Teacher!".
        fragment.binding.layoutHeader.tvGreeting.text = buildString {
            append("Good ")
            // The hour of the day (0–23) in the default time zone. Hours 1–11 give
            // Morning, 12–16 Afternoon, 17–20 Evening and 21–23 and 0 Night, so 18 gives Evening.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            append(
                if (hour == 0) "Night" else if (hour < 12) "Morning" else if (hour <= 16) "Afternoon" else if (hour <= 20) "Evening" else if (hour <= 24) "Night" else ""
            )
            append(" Teacher!")
        }
        val imagePath = todayQuotesResponse.imagePath
        // With no image path no load starts, so the image view keeps whatever it showed before.
        if (imagePath != null) {
            val imageView = fragment.binding.layoutHeader.ivQuoteImage
            // The request manager is bound to the image view's context, and the built request is
            // cast to a Glide request builder and loaded into that same view, with ic_user_white
            // passed alongside the web base URL and the path.
            val requestManager = Glide.with(imageView.context)
            (ImageRequestBuilder.build(
                StringBuilder(), AppConfig.webUrl, imagePath, requestManager, R.drawable.ic_user_white
            ) as RequestBuilder<*>).into(imageView)
        }
        // The message is set whether or not an image path was present.
        fragment.binding.layoutHeader.tvQuote.text = todayQuotesResponse.message
        fragment.binding.layoutHeader.tvPerformanceTitle.text = fragment.getString(R.string.overall_performance)
        fragment.binding.layoutHeader.tvPerformanceStatus.text = "Good"
        fragment.binding.layoutHeader.tvPerformancePercent.text = "90%"
        fragment.binding.layoutHeader.progressPerformance.progress = 90
    }
}
