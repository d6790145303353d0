/*
 * Creates its own OnlineClassViewModel and sets its apiService in onCreate. The view then requests
 * pastClasses and, on each emission, sets a new Adapter over that emission's dataColl. Each row
 * uses the platform two-line item, showing the subject and a start-to-end time. Tapping a row
 * navigates to the attendance screen, carrying the row in the bundle.
 */
package dynamic.school.ui.teacher.onlineclass.pastclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel
import dynamic.school.databinding.FragmentPastOnlineClassBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.onlineclass.OnlineClassViewModel
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.RecyclerViewUtils

/** The signed-in teacher's online classes that have been held; a class opens its attendance. */
class PastOnlineClassFragment : BaseFragment() {
    lateinit var binding: FragmentPastOnlineClassBinding
    lateinit var viewModel: OnlineClassViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OnlineClassViewModel::class.java]
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPastOnlineClassBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvClasses, showDivider = true)
        // This runs on every emission. A null data or a null dataColl gives an empty list.
        viewModel.pastClasses().observe(viewLifecycleOwner) { resource ->
            val classes = resource.data?.dataColl.orEmpty()
            // An empty list shows the error message if there is one, otherwise the fallback text.
            // The empty adapter is still set.
            if (classes.isEmpty()) showToast(resource.exception?.message ?: "No classes held yet")
            binding.rvClasses.adapter = Adapter(classes) {
                // bundleOf accepts the row only if its type is Serializable or Parcelable; any
                // other type throws. The attendance screen reads it under this key.
                findNavController().navigate(R.id.showAttendanceFragment, bundleOf("pastOnlineClassDatCol" to it))
            }
        }
        return binding.root
    }

    class Adapter(private val classes: List<PastOnlineClassListModel.DataColl>, private val onClick: (PastOnlineClassListModel.DataColl) -> Unit) :
        RecyclerView.Adapter<Adapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * simple_list_item_2 supplies the text1 and text2 views read in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val held = classes[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = held.subjectName
            /**
             * startTime is passed whole to formatDateTime. For endTime, only the text after the
             * first 'T' is passed to formatTime, so "xT10:30:00" gives "10:30:00". A value without
             * a 'T' is passed whole, and a null endTime gives an empty string.
             */
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                DateFormatter.formatDateTime(held.startTime) + " - " + DateFormatter.formatTime(held.endTime?.substringAfter("T").orEmpty())
            /**
             * The row's own data goes to DispatchingClickListener along with onClick, so a
             * recycled holder always reports the row it now shows.
             */
            holder.itemView.setOnClickListener(DispatchingClickListener(onClick, held))
        }

        override fun getItemCount() = classes.size
    }
}
