package com.payu.cardscanner

import android.content.DialogInterface
import dynamic.school.base.BaseFragment

/** The "Logout" answer of a home's logout question: signs the user out (BaseFragment.logout). */
class a_2(private val fragment: BaseFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.logout()
    }
}
