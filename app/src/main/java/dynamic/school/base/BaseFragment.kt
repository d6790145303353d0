/*
 * Base class for screens hosted by MainActivity, giving them toolbar, keyboard, toast and
 * progress-dialog helpers plus a logout routine. Through onViewCreated, every subclass that calls
 * super shows the toolbar and hides the keyboard when its view appears. Logout clears state in a
 * set order: stored preferences, the in-memory session, the push tag and the local database, then
 * the navigation menus, and finally swaps in the pre-login navigation graph. The helpers expect
 * the host layout to have the toolbar, btnNav, nav_view and fragment views.
 */
package dynamic.school.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.onesignal.OneSignal
import dynamic.school.data.local.database.AppDatabase
import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import timber.log.Timber

open class BaseFragment : Fragment() {
    var progressDialog: ProgressDialog? = null
    /**
     * Uses the activity's focused window token, not the view passed in; when nothing has focus the
     * token is null and no keyboard is hidden.
     */
    fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            requireActivity().currentFocus?.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    /**
     * Safe calls make this a no-op when the fragment is detached or the layout has no toolbar.
     */
    fun setToolbarTitle(title: String) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = title
    }

    /**
     * Unlike setToolbarTitle, requireActivity throws if the fragment is not attached.
     */
    open fun setToolbarVisible(isVisible: Boolean) {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the main screen's bottom navigation. */
    open fun showBottomNavigation(show: Boolean) {
        (activity as? MainActivity)?.setBottomNavVisible(show)
    }

    fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * progressDialog holds at most one dialog; the old one is dismissed first so it isn't left on
     * screen without a reference.
     */
    fun showProgressDialog(
        title: String = "Loading...", message: String = "This will take a while ..."
    ) {
        // Dismiss any existing dialog first
        progressDialog?.dismiss()

        progressDialog = ProgressDialog(requireActivity()).apply {
            setTitle(title)
            setMessage(message)
            // Non-cancelable, so only dismissProgressDialog or a later showProgressDialog call
            // closes it.
            setCancelable(false)
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarVisible(true)
        hideKeyboard(view)
    }

    /**
     * The casts to MainActivity and the non-null findViewById results below assume that activity
     * is the host.
     */
    fun logout() {
        // Clear preferences
        Preference(requireContext()).clearLoggedInPreference()
        UserSession.loginResponse = null
        OneSignal.deleteTag("user_id")

        // Clear database
        AppDatabase.clearDatabase(requireContext())

        // Get the bottom navigation view and hide it
        val btnNav = requireActivity().findViewById<BottomNavigationView>(R.id.btnNav)
        btnNav.menu.clear()
        btnNav.visibility = View.GONE

        // Get the drawer menu view and clear its menu
        requireActivity().findViewById<NavigationView>(R.id.nav_view).menu.clear()

        // Find NavController from the activity
        val navController = requireActivity().findNavController(R.id.fragment)

        // Remove the destination listener if it exists
        val listener = (requireActivity() as MainActivity).destinationListener
        // Removing the listener stops it from reacting to destinations of the pre-login graph.
        if (listener != null) {
            Timber.d("old listener remove")
            navController.removeOnDestinationChangedListener(listener)
        }

        val navGraph = navController.navInflater.inflate(R.xml.pre_login_nav)
        // Setting a new graph clears the back stack, so the user cannot navigate back into
        // logged-in screens.
        navController.setGraph(navGraph, null)

    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            // The isShowing check skips dialogs that are already closed.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    companion object {
        const val NONE = 0
    }

}
