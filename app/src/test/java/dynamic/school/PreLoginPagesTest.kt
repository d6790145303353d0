/*
 * Tests the pages a visitor reaches without logging in: the dashboard's tiles and search, the
 * notice board, registration, feedback, the gallery, videos, the school pages and the event
 * calendar. Most tests go through openDashboard, which starts the app and taps Explore; the notice
 * and registration tests start from the landing screen instead. Tests that replace a server record
 * call server.put before startApp, so the first load already uses it. Two tests stop the server
 * after loading pages, to check that data already loaded stays on screen. The last test binds
 * EventCalendarAdapter rows directly to check what a recycled row keeps.
 */
package dynamic.school

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.common.eventcalendar.EventCalendarAdapter
import dynamic.school.ui.prelogin.notice.NoticeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The pages a visitor reaches before login, from the landing screen and its dashboard. */
@RunWith(RobolectricTestRunner::class)
class PreLoginPagesTest : AppDriver() {

    private fun openDashboard(): MainActivity {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Explore")
        waitFor(activity, "Introduction")
        return activity
    }

    /**
     * Returns the first RecyclerView under the screen whose adapter has at least one item, so
     * lists that are still empty are skipped. If none has loaded yet, find gives null and the cast
     * throws.
     */
    private fun list(activity: MainActivity): RecyclerView =
        find(screen(activity)) { it is RecyclerView && it.adapter != null && it.adapter!!.itemCount > 0 } as RecyclerView

    @Test
    fun theDashboardShowsItsTilesCategoriesAndSearch() {
        val activity = openDashboard()
        val text = visibleText(screen(activity))
        listOf("Contact Info", "Rules & Regulations", "Who We Are", "Service", "Events", "Academic Programs").forEach {
            assertTrue(it, text.contains(it))
        }
        val search = find(screen(activity)) { it is SearchView } as SearchView
        // With submit false the query is only typed; the suggestions cursor must then hold one row
        // whose suggest_text_1 column reads Holidays.
        search.setQuery("holi", false)
        idle(200)
        val suggestions = search.suggestionsAdapter.cursor
        assertEquals(1, suggestions.count)
        suggestions.moveToFirst()
        assertEquals("Holidays", suggestions.getString(suggestions.getColumnIndex("suggest_text_1")))
    }

    @Test
    fun theNoticeBoardListsTheNoticesAndOpensOne() {
        val activity = startApp()
        waitFor(activity, "Parent-teacher meeting")
        tap(screen(activity), "Notices")
        waitFor(activity, "Winter uniform from Monday")
        // The adapter's headlines must match this exact order, so the comparison also checks how
        // the notices are ordered.
        val notices = (list(activity).adapter as NoticeAdapter).items.map { it.headLine }
        assertEquals(listOf("Winter uniform from Monday", "Second terminal examination routine", "Parent-teacher meeting", "School bus route change"), notices)
        tap(screen(activity), "Parent-teacher meeting")
        // Opening a notice sets the toolbar title to its headline; the title is polled because it
        // changes after the tap.
        idleUntil { activity.toolbar.title.toString() == "Parent-teacher meeting" }
    }

    @Test
    fun theNoticeBoardKeepsAtMostFortyNotices() {
        val notices = JsonArray()
        // Builds 45 notices, all with the same publish time, numbered 1 to 45 in their headlines.
        for (i in 1..45) notices.add(JsonObject().apply {
            addProperty("HeadLine", "Notice $i"); addProperty("Description", ""); addProperty("Content", "<p>$i</p>")
            addProperty("ImagePath", ""); addProperty("PublishTime", "2026-12-01T09:00:00")
        })
        server.put("NoticeList", notices)
        val activity = startApp()
        waitFor(activity, "Notice 3")
        tap(screen(activity), "Notices")
        waitFor(activity, "Notice 1")
        // Waits for 40 items, then idles 500 ms more and checks again, so a later update that adds
        // the other 5 would still fail the test.
        idleUntil { list(activity).adapter!!.itemCount == 40 }
        idle(500)
        assertEquals(40, list(activity).adapter!!.itemCount)
    }

    @Test
    fun registrationOpensTheSchoolsWebPage() {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Registration")
        idle(300)
        val web = find(screen(activity)) { it is android.webkit.WebView } as android.webkit.WebView
        // The web view must have loaded the portal's registration page, and the toolbar must read
        // Registration.
        assertEquals("https://portal.example//Home/Registration", shadowOf(web).lastLoadedUrl)
        assertEquals("Registration", activity.toolbar.title.toString())

        val answers = ArrayList<Array<android.net.Uri>?>()
        // Calls the web view's file chooser directly with a callback that records what it
        // receives, then cancels the picker activity that the call started.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answers.add(it) }, null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        idle(100)
        assertEquals(listOf(null), answers) // a cancelled pick is answered, so the page's file input opens again
    }

    @Test
    fun feedbackNeedsANameAndReachesTheServer() {
        val activity = openDashboard()
        tap(screen(activity), "Feedback & Suggestion")
        waitFor(activity, "Send")
        // Send with an empty name field must only set the name error.
        tap(screen(activity), "Send")
        assertEquals("Enter your name", activity.findViewById<TextInputLayout>(R.id.tilName).error)

        activity.findViewById<TextView>(R.id.etName).text = "Mina Gurung"
        activity.findViewById<TextView>(R.id.etMobile).text = "9800000000"
        activity.findViewById<TextView>(R.id.etMessage).text = "Please add a chess club."
        tap(screen(activity), "Send")
        // The feedback record is polled until the server has stored it, then its Name is checked
        // against what was typed.
        idleUntil { server.stored("Feedback").asJsonArray.size() == 1 }
        assertEquals("Mina Gurung", server.stored("Feedback").asJsonArray[0].asJsonObject["Name"].asString)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Thank you for your feedback" }
    }

    @Test
    fun theGalleryShowsTheImagesFullScreen() {
        val activity = openDashboard()
        tap(screen(activity), "Gallery")
        // The gallery is ready once a list holds three items; clicking its first child must show a
        // dialog.
        idleUntil { find(screen(activity)) { it is RecyclerView && it.adapter?.itemCount == 3 } != null }
        list(activity).getChildAt(0).performClick()
        idle(300)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aVideoOpensInThePlayer() {
        val activity = openDashboard()
        tap(screen(activity), "Videos")
        waitFor(activity, "A tour of our school")
        tap(screen(activity), "A tour of our school")
        val player = shadowOf(activity).nextStartedActivity
        // The tap starts YoutubePlayerActivity with the video id in the yt_video_id extra.
        assertEquals("dynamic.school.ui.YoutubePlayerActivity", player.component!!.className)
        assertEquals("sChOoLtOuR1", player.getStringExtra("yt_video_id"))
    }

    @Test
    fun theSchoolPagesShowTheServersDataAndKeepItWhenTheServerIsDown() {
        val activity = openDashboard()
        tap(screen(activity), "Academic Programs")
        waitFor(activity, "Pre-primary")
        back(activity)
        tap(screen(activity), "About Us")
        waitFor(activity, "Founded in 1995")
        back(activity)
        tap(screen(activity), "Staff Hierarchy")
        waitFor(activity, "Administration")
        back(activity)

        // Each page has loaded once before the server stops; Academic Programs must still show
        // Pre-primary afterwards.
        server.stop()
        tap(screen(activity), "Academic Programs")
        idle(1000)
        assertTrue(visibleText(screen(activity)).contains("Pre-primary"))
    }

    @Test
    fun theCalendarShowsTheEventsOfTheChosenType() {
        // Both dates are formatted as midnight today, so both events fall on the current day.
        val day = SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ENGLISH)
        val today = Calendar.getInstance()
        fun event(name: String, kind: String) = JsonObject().apply {
            addProperty("HolidayEvent", kind); addProperty("EventType", kind); addProperty("Name", name)
            addProperty("Description", ""); addProperty("FromDate_AD", day.format(today.time)); addProperty("ToDate_AD", day.format(today.time))
            addProperty("FromDate_BS", "2083-09-01"); addProperty("ToDate_BS", "2083-09-01"); addProperty("ForClass", "All")
            addProperty("ColorCode", "#3F51B5"); addProperty("ImagePath", ""); addProperty("Remaining", "0 days"); addProperty("AtTime", "10:00 AM")
        }
        // One Event and one Holiday on the same day: Holidays must show only the holiday, while
        // Event Calendar shows both.
        server.put("AllEvent", JsonArray().apply { add(event("Founders Day", "Event")); add(event("Public Holiday", "Holiday")) })

        val activity = openDashboard()
        tap(screen(activity), "Holidays")
        val text = waitFor(activity, "Public Holiday")
        assertFalse(text.contains("Founders Day"))
        back(activity)
        tap(screen(activity), "Event Calendar")
        waitFor(activity, "Founders Day")
        assertTrue(visibleText(screen(activity)).contains("Public Holiday"))
    }

    @Test
    fun aRecycledEventRowShowsItsOwnImageAndColor() {
        // Two events that differ only in image path; the one with the empty path is bound first.
        fun event(image: String) = SchoolEventModel("Event", "Event", "Founders Day", "", "2027-01-05T00:00:00", "2027-01-05T00:00:00",
            "2083-09-21", "2083-09-21", "All", "#3F51B5", image, "0 days", null)
        val adapter = EventCalendarAdapter { }
        adapter.events.addAll(listOf(event(""), event("images/event/sports.png")))
        val holder = adapter.onCreateViewHolder(rowParent(), 0)
        val image = holder.binding.ivEventImage
        val previous = ColorDrawable(Color.RED)
        image.setImageDrawable(previous)
        adapter.onBindViewHolder(holder, 0)
        // Even with an empty image path, the bound row must replace the previous drawable.
        assertNotSame(previous, image.drawable)
        adapter.onBindViewHolder(holder, 1)
        // After the holder is bound again to the row with an image, no tint may be left on the
        // ImageView.
        assertNull(image.imageTintList)
    }
}
