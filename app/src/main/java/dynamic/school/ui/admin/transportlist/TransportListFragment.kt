/*
 * Loads the vehicle list through the student analysis view model and shows each vehicle number
 * over its driver's name. Each emission rebuilds the adapter from the latest data, using an empty
 * list when the data is null. An error shows its message, or a fixed fallback, as a toast.
 */
package dynamic.school.ui.admin.transportlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.adminmodel.VehicleModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.analysis.StudentAnalysisViewModel
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.lms.TwoLineAdapter

/** The school's vehicles with their drivers; a tapped vehicle's driver number is told. */
class TransportListFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        val viewModel = ViewModelProvider(this)[StudentAnalysisViewModel::class.java]
        // This view model is created per fragment and must be injected before its fetch starts.
        MyApp.diComponent.injectAnalysis(viewModel)
        // A tap shows the driver as "driver name: contact number".
        val onVehicle = { vehicle: VehicleModel.DataColl -> showToast("${vehicle.driverName}: ${vehicle.driverContactNo}") }
        viewModel.fetchVehicleList().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the vehicles")
            binding.recyclerView.adapter = TwoLineAdapter(resource.data?.dataColl.orEmpty(), { it.vehicleNo to it.driverName }) { ClickActionListener(onVehicle, it) }
        }
        return binding.root
    }
}
