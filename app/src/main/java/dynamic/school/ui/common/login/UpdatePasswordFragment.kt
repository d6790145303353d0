/*
 * Shows the password-change form. Its view model is a LoginViewModel injected through injectLogin,
 * and the update button is handled by a ClickActionListener given the binding and this fragment.
 * The fragment itself sends no request.
 */
package dynamic.school.ui.common.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.UpdatePasswordBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

class UpdatePasswordFragment : BaseFragment() {
    lateinit var binding: UpdatePasswordBinding
    lateinit var updatePasswordViewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Public and lateinit, so reading it before onViewCreated throws.
        updatePasswordViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        MyApp.diComponent.injectLogin(updatePasswordViewModel)
        binding.btnUpdate.setOnClickListener(ClickActionListener(binding, this))
    }
}
