/*
 * Shows staff groups as rows that expand in place. submit replaces the whole list, and each bind
 * rebuilds the group's employee rows inside llEmployees and wires two kinds of taps. Employee rows
 * reuse InfoRowAdapter.bind for their layout. The group title's toggle drives ivEmpUp, and the
 * employee container then copies its visibility.
 */
package dynamic.school.ui.prelogin.schoolinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.databinding.StaffHierarchyBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import kotlin.jvm.internal.Ref

/**
 * Staff groups, each with its employees. A tap on a group's title opens or closes it
 * (ClickActionListener 15 flips ivEmpUp, the employees follow); a tap on an employee hands it to
 * onEmployeeClick (ClickActionListener 16).
 */
class StaffHierarchyAdapter(private val onEmployeeClick: (SchoolIntroductionModel.Staff.EmpColl) -> Unit) :
    RecyclerView.Adapter<StaffHierarchyAdapter.ViewHolder>() {
    private val items = ArrayList<SchoolIntroductionModel.Staff>()

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach it; every
     * submit redraws all rows.
     */
    fun submit(staff: List<SchoolIntroductionModel.Staff>) {
        items.clear()
        items.addAll(staff)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_staff_hierarchy, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val staff = items[position]
        val binding = holder.binding
        binding.tvTitle.text = staff.title
        // Holders are reused, so each bind starts collapsed and clears the old employee rows;
        // without removeAllViews, rows from an earlier group would stay.
        binding.ivEmpUp.isVisible = false
        binding.llEmployees.isVisible = false
        binding.llEmployees.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        staff.empColl.orEmpty().forEach { employee ->
            val row = inflater.inflate(R.layout.item_info_row, binding.llEmployees, false)
            InfoRowAdapter.bind(row, InfoRow(employee.name, employee.designation, employee.imagePath))
            row.setOnClickListener(ClickActionListener(onEmployeeClick, employee))
            binding.llEmployees.addView(row)
        }
        // Each bind gives the toggle a new BooleanRef that no other row shares.
        val toggle = ClickActionListener(binding, Ref.BooleanRef())
        binding.tvTitle.setOnClickListener {
            toggle.onClick(it)
            binding.llEmployees.isVisible = binding.ivEmpUp.isVisible
        }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: StaffHierarchyBinding) : RecyclerView.ViewHolder(binding.root)
}
