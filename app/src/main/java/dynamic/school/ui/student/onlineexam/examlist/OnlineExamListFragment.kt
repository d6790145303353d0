/*
 * Requests the student's online exam list and shows it through the nested ExamAdapter. A chosen
 * exam is passed to the details screen under "examModel". ExamDetailsFragmentArgs.fromBundle reads
 * that key back with getParcelable, so the exam travels as a Parcelable.
 */
package dynamic.school.ui.student.onlineexam.examlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel

/** The signed-in student's online exams; a row opens the exam's details. */
class OnlineExamListFragment : BaseFragment() {

    /**
     * Created with the fragment, so it is kept when the view is recreated and shows the previous
     * list until the next success replaces it. findNavController runs only when a row is clicked,
     * not when the adapter is made.
     */
    private val adapter = ExamAdapter { exam ->
        findNavController().navigate(
            R.id.action_onlineExamListFragment_to_examDetailsFragment, bundleOf("examModel" to exam)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        binding.recyclerView.adapter = adapter
        val viewModel = ViewModelProvider(this)[OnlineExamViewModel::class.java]
        // Handed to the DI component before the request below is built.
        MyApp.diComponent.injectOnlineExam(viewModel)
        viewModel.getOnlineExamList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A null list is treated as empty and triggers the toast.
                    adapter.exams = resource.data.orEmpty()
                    if (adapter.exams.isEmpty()) showToast("No online exam")
                }
                Resource.Status.ERROR -> showToast(resource.exception?.message ?: "Online exams could not be loaded")
                Resource.Status.LOADING -> Unit
            }
        }
        return binding.root
    }

    /** One row per exam: subject and full mark; a tap hands the exam on (ClickActionListener type 8). */
    class ExamAdapter(private val onClick: (OnlineExamModel) -> Unit) : RecyclerView.Adapter<ExamAdapter.ViewHolder>() {
        /**
         * Each assignment redraws every row.
         */
        var exams: List<OnlineExamModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val exam = exams[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = exam.subjectName
            // Example: an exam with full mark 100 shows "Full mark: 100" under its subject name.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = "Full mark: ${exam.fullMark}"
            // The listener gets the navigation lambda and this row's exam.
            holder.itemView.setOnClickListener(ClickActionListener(onClick, exam))
        }

        override fun getItemCount() = exams.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
