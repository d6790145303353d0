package dynamic.school.base

import android.content.DialogInterface

/** The "Logout" answer of a home's logout question: signs the user out (BaseFragment.logout). */
class LogoutClickListener(private val fragment: BaseFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.logout()
    }
}
