/*
 * Sends login and password-change requests through the inherited apiService. Each call returns a
 * LiveData that emits one success Resource, or an error Resource built by ResourceErrorMapper.
 * Before a successful login is emitted, it is kept as JSON in Preference, in UserSession and as a
 * OneSignal user_id tag.
 */
package dynamic.school.ui.common.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.onesignal.OneSignal
import dynamic.school.base.UserSession
import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.data.model.LoginRequestModel
import dynamic.school.data.model.LoginResponseModel
import dynamic.school.data.model.UpdatePasswordRequestModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel

class LoginViewModel : BaseViewModel() {
    /**
     * Must be injected before login runs. Otherwise the UninitializedPropertyAccessException is
     * caught and emitted as an error Resource.
     */
    lateinit var preference: Preference

    /** Signs in and keeps the session: Preference, UserSession and the push tag user_id. */
    fun login(userName: String, password: String): LiveData<Resource<LoginResponseModel>> = liveData {
        try {
            val user = apiService.login(LoginRequestModel(userName, password))
            // If saving here throws, the catch emits an error even though the server accepted the
            // login.
            preference.setLoginResponse(Gson().toJson(user))
            UserSession.loginResponse = user
            // A null userId skips the tag.
            user.userId?.let { OneSignal.sendTag("user_id", it) }
            emit(Resource.success(user))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    fun updatePassword(request: UpdatePasswordRequestModel): LiveData<Resource<String>> = liveData {
        try {
            // The server's answer string becomes the success data.
            emit(Resource.success(apiService.updatePassword(request)))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
