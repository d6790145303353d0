/*
 * Supplies the three student pages of the homework details and keeps tabs and pages in step. The
 * adapter maps pages 0, 1 and 2 to the pending, in-progress and completed lists it was given, and
 * each page renders its list as plain text rows. HomeworkTabSelectedListener moves the pager when
 * a tab is picked, and HomeworkPageChangeCallback picks the tab when the pager moves, so both must
 * be registered for the two to follow each other.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.databinding.HomeworkDetailsBinding

/** The pages of the tabs Pending, In progress and Completed, each listing its students as given. */
class HomeworkPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pendingList: ArrayList<HomeworkDetailsModel>,
    private val inprogressList: ArrayList<HomeworkDetailsModel>,
    private val completedList: ArrayList<HomeworkDetailsModel>,
    homeworkId: Int,
    tabType: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Must match the three lists indexed in createFragment; a larger count would index past them.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment =
        StudentsTab(listOf(pendingList, inprogressList, completedList)[position])

    /** One row per student: roll number, name and status. */
    class StudentsTab(private val students: List<HomeworkDetailsModel> = emptyList()) : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ListView(requireContext()).apply {
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                    students.map { "${it.rollNo}. ${it.name} (${it.submitStatus})" })
            }
    }
}

/** A tab tapped shows its page. */
class HomeworkTabSelectedListener(private val binding: HomeworkDetailsBinding) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** A page swiped to selects its tab. */
class HomeworkPageChangeCallback(private val binding: HomeworkDetailsBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
    }
}

/** Each tab lists its students in roll-number order. */
class PendingListComparator<T> : Comparator<T> by compareBy({ (it as HomeworkDetailsModel).rollNo })

class InprogressListComparator<T> : Comparator<T> by compareBy({ (it as HomeworkDetailsModel).rollNo })

class CompletedListComparator<T> : Comparator<T> by compareBy({ (it as HomeworkDetailsModel).rollNo })
