package dynamic.school.ui.common.login

import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.ui.common.BaseViewModel

class LoginViewModel : BaseViewModel() {
    lateinit var preference: Preference
}
