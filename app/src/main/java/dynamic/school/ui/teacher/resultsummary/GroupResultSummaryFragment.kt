package dynamic.school.ui.teacher.resultsummary

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.GetGroupObtainMarkResponse
import dynamic.school.data.model.teachermodel.GetObtainMarkParam
import dynamic.school.databinding.FragmentResultSummaryBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.utils.ClassSectionSpinnerHelper

/** The group result of a class and section: each student's marks over all exams; a student shows each exam's marks. */
class GroupResultSummaryFragment : BaseFragment() {
    private lateinit var binding: FragmentResultSummaryBinding
    private lateinit var viewModel: ResultSummaryViewModel
    private val rows = ArrayList<GetGroupObtainMarkResponse.DataColl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResultSummaryViewModel::class.java)
        val appComponent = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = appComponent.apiServiceProvider.get()
        viewModel.dbDao = appComponent.dbDaoProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResultSummaryBinding.inflate(inflater, container, false)
        binding.spinnerExamType.visibility = View.GONE
        binding.rvResult.adapter = Adapter()
        ClassSectionSpinnerHelper.setUp(binding.spinnerClassSection, viewModel.dbDao.getClassSectionList(), true) { c, s ->
            rows.clear()
            binding.rvResult.adapter?.notifyDataSetChanged()
            if (c != 0) viewModel.groupObtainMark(GetObtainMarkParam(c, s, 0)).observe(viewLifecycleOwner) { resource ->
                resource.exception?.let { showToast(it.message ?: "Could not load the results") }
                rows.addAll(resource.data?.dataColl.orEmpty())
                binding.rvResult.adapter?.notifyDataSetChanged()
                binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        return binding.root
    }

    private fun showExams(row: GetGroupObtainMarkResponse.DataColl) {
        AlertDialog.Builder(requireContext()).setTitle(row.name)
            .setMessage(row.examColl.joinToString("\n") { "${it.examName}: ${it.obtainMark} / ${it.fm} (${it.per}%)" })
            .setPositiveButton("OK", null).show()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = "${row.rollNo}. ${row.name}"
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${row.obtainMark} / ${row.fm}  ${row.per}%  ${row.gpGrade}"
            holder.itemView.setOnClickListener(DispatchingClickListener({ it: GetGroupObtainMarkResponse.DataColl -> showExams(it) }, row))
        }

        override fun getItemCount() = rows.size
    }
}
