/*
 * Sends one leave request. The leave types are requested when the view is created, and their
 * result goes to ResourceObserver. Submit looks up the dropdown's text in leaveTypeList, checks
 * the other fields, sends the request, and closes the screen on success.
 */
package dynamic.school.ui.teacher.leaverequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.LeaveRequestParam
import dynamic.school.data.model.LeaveType
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.LeaveRequestBinding
import dynamic.school.ui.common.myleave.MyLeaveViewModel

/** The signed-in employee asks for leave: its type (from the server), first and last day, and reason. */
class LeaveRequestFragment : BaseFragment() {

    lateinit var binding: LeaveRequestBinding
    @JvmField
    var leaveTypeList: List<LeaveType> = emptyList()
    private lateinit var viewModel: MyLeaveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyLeaveViewModel::class.java)
        MyApp.diComponent.injectMyLeave(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaveRequestBinding.inflate(inflater, container, false)
        // The leave types fill the dropdown (ResourceObserver kind 0).
        viewModel.getLeaveTypes().observe(viewLifecycleOwner, ResourceObserver(this))
        binding.btnSubmit.setOnClickListener { submit() }
        return binding.root
    }

    private fun submit() {
        // The type is found by an exact match between its name and the dropdown text.
        val type = leaveTypeList.firstOrNull { it.name == binding.leaveTypeDropdown.text.toString() }
        if (type == null) {
            binding.leaveTypeDropdown.error = "Select the leave type"
            return
        }
        val fields = listOf(binding.etFromDate, binding.etToDate, binding.etReason)
        // Every blank field is marked before returning, so all missing ones show at once. The type
        // is checked first, so when it is missing its error shows alone.
        fields.filter { it.text.isNullOrBlank() }.forEach { it.error = "Required" }
        if (fields.any { it.text.isNullOrBlank() }) return
        // The dates and reason are sent trimmed, as typed, without parsing.
        val param = LeaveRequestParam(
            type.leaveTypeId, binding.etFromDate.text.toString().trim(),
            binding.etToDate.text.toString().trim(), binding.etReason.text.toString().trim()
        )
        viewModel.addLeaveRequest(param).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showToast(it.data?.msg ?: "Sent")
                    // Leaving the screen only on success keeps the form filled after an error.
                    findNavController().popBackStack()
                }
                Resource.Status.ERROR -> showToast(it.exception?.message ?: "Could not send")
                else -> Unit
            }
        }
    }
}
