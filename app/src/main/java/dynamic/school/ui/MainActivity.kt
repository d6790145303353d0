/*
 * Hosts every screen: it wires the toolbar to the navigation host, loads the graph and bottom menu
 * matching the signed-in user's group, and watches banners and, for a signed-in user, running
 * classes. showUserGraph is public and can run again, so it swaps its destination listener instead
 * of adding one.
 */
package dynamic.school.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dynamic.school.base.BaseActivity
import dynamic.school.base.UserSession
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.DatePickerHelper

/**
 * Hosts every screen: the toolbar, the navigation host `fragment` and the bottom navigation.
 */
class MainActivity : BaseActivity() {
    lateinit var toolbar: Toolbar
    lateinit var viewModel: MainViewModel
    /**
     * Kept so the next showUserGraph call can remove it; null until the first call.
     */
    var destinationListener: NavController.OnDestinationChangedListener? = null
    private lateinit var btnNav: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        btnNav = findViewById(R.id.btnNav)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        setupActionBarWithNavController(navHost.navController)

        // Without a stored login the host keeps the graph the layout gave it.
        if (UserSession.loginResponse != null) {
            showUserGraph()
        }

        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.getBanners().observe(this, MainActivityDataObserver(this, 0))
        if (UserSession.loginResponse != null) {
            // Running classes are fetched only for a signed-in user; banners, above, for everyone.
            viewModel.getRunningClasses().observe(this, MainActivityDataObserver(this, 1))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // Falls back to the default up handling when the graph has nothing to pop.
        return navHost.navController.navigateUp() || super.onSupportNavigateUp()
    }

    /** Swaps the pre-login graph for the signed-in user's area, with its destination listener. */
    fun showUserGraph() {
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        // The group is lower-cased before matching, so "Admin" and "ADMIN" both pick the admin
        // graph; a null login, null group or any other value gets the teacher graph.
        val (graph, menu, listener) = when (UserSession.loginResponse?.userGroup?.lowercase()) {
            "admin" -> Triple(R.xml.admin_nav, R.menu.admin_bottom_nav, MainNavDestinationListener(this, 1))
            "student" -> Triple(R.xml.student_nav, R.menu.student_bottom_nav, StudentNavDestinationListener(false, this))
            else -> Triple(R.xml.teacher_nav, R.menu.teacher_bottom_nav, MainNavDestinationListener(this, 0))
        }
        // Setting a new graph resets the back stack to the new graph's start destination.
        navController.setGraph(navController.navInflater.inflate(graph), null)
        // Cleared first because inflateMenu adds to the existing items, which would otherwise
        // duplicate on a second call.
        btnNav.menu.clear()
        btnNav.inflateMenu(menu)
        btnNav.setupWithNavController(navController)
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    fun setBottomNavVisible(visible: Boolean) {
        btnNav.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showBannerDialog(banner: BannerModel) {
        val image = ImageView(this)
        DatePickerHelper.loadImage(image, banner.imagePath)
        AlertDialog.Builder(this)
            .setTitle(banner.title)
            .setView(image)
            .setPositiveButton("Close", DismissClickListener.dismissListener)
            .show()
        // Marked shown as soon as the dialog opens, whether or not the user closes it.
        viewModel.repository.markBannerShown(banner)
    }

    fun showPopup(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", DismissClickListener.dismissListener)
            .show()
    }
}
