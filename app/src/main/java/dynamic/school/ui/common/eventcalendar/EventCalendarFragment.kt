package dynamic.school.ui.common.eventcalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.puskal.merocalendar.toNepaliDate
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.event.EventRequestParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentEventCalendarBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.PreLoginViewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The event calendar shared by all roles: the stored events of one month, of the kind the
 * arguments ask for (0 all, 1 holidays, 2 upcoming events, 12 past events), with ‹ › to change
 * the month; a row opens EventDetailsBottomSheet. Opening it refreshes the events table from the
 * server, and the month is read again when that is done.
 */
class EventCalendarFragment : BaseFragment() {
    private val args: EventCalendarFragmentArgs by navArgs()
    private lateinit var binding: FragmentEventCalendarBinding
    private lateinit var viewModel: PreLoginViewModel

    /** The first day (00:00) of the month shown. */
    private val month: Calendar = startOfDay(Calendar.getInstance()).apply { set(Calendar.DAY_OF_MONTH, 1) }

    /** The date range asked for; each value reads the events table again. */
    private val request = MutableLiveData<EventRequestParam>()

    private val adapter = EventCalendarAdapter { event ->
        EventDetailsBottomSheet(event).show(childFragmentManager, "eventDetails")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_calendar, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)

        binding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEvents.adapter = adapter
        binding.btnPrevious.setOnClickListener { showMonth(-1) }
        binding.btnNext.setOnClickListener { showMonth(1) }

        request.switchMap { param -> viewModel.getFilteredEvents(param).map { param to it } }
            .observe(viewLifecycleOwner) { (param, resource) ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        adapter.loadEvents(resource.data ?: emptyList(), param)
                        binding.tvEmpty.isVisible = adapter.itemCount == 0
                    }
                    Resource.Status.ERROR -> Timber.e("err: ${resource.exception?.message}")
                    else -> {}
                }
            }
        showMonth(0)

        // The server's events replace the stored ones (or the refresh failed and they stay): read
        // the month shown again either way.
        viewModel.getAllEvents().observe(viewLifecycleOwner) { request.value?.let { request.value = it } }
    }

    /** Moves the month shown by [step] months and asks for its events. */
    private fun showMonth(step: Int) {
        month.add(Calendar.MONTH, step)
        val first = month.clone() as Calendar
        val last = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        val today = startOfDay(Calendar.getInstance())
        val thisMonth = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }

        // Past events end with yesterday, upcoming ones start today; neither pages beyond that.
        var from = first
        var to = last
        when (args.eventType) {
            PAST -> {
                val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
                if (to.after(yesterday)) to = yesterday
            }
            UPCOMING -> if (from.before(today)) from = today
        }
        binding.btnNext.isEnabled = !(args.eventType == PAST && !month.before(thisMonth))
        binding.btnPrevious.isEnabled = !(args.eventType == UPCOMING && !month.after(thisMonth))

        val bsFirst = first.toNepaliDate()
        val bsLast = last.toNepaliDate()
        val title = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(first.time)
        binding.tvMonth.text = if (bsFirst == null || bsLast == null) title else String.format(
            Locale.ENGLISH, "%s\n%d/%02d/%02d – %d/%02d/%02d BS", title,
            bsFirst.year, bsFirst.month, bsFirst.day, bsLast.year, bsLast.month, bsLast.day
        )

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        request.value = EventRequestParam(day.format(from.time), day.format(to.time), args.eventType)
    }

    private companion object {
        const val UPCOMING = 2
        const val PAST = 12

        fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
