/*
 * Shows the login form and signs the user in. onViewCreated gets a LoginViewModel, injects it, and
 * gives the login button a ClickActionListener built with the binding and this fragment.
 * sendLoginRequest covers the request with a progress dialog. On success it hands control to
 * MainActivity.showUserGraph; on error it closes the dialog and shows the message.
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
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.LoginBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

class LoginFragment : BaseFragment() {
    private lateinit var binding: LoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        MyApp.diComponent.injectLogin(viewModel)
        // The listener gets the binding and this fragment; the click's behaviour is decided inside
        // it.
        binding.btnLogin.setOnClickListener(ClickActionListener(binding, this))
    }

    /** Signs in; on success MainActivity opens the user's area. */
    fun sendLoginRequest(userName: String, password: String) {
        showProgressDialog("Logging in")
        // Each call observes a new LiveData, so repeated taps start separate requests, each with
        // its own observer.
        viewModel.login(userName, password).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    (requireActivity() as MainActivity).showUserGraph()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showToast(it.exception?.message ?: "Login failed")
                }
                Resource.Status.LOADING -> {}
            }
        }
    }
}
