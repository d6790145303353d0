/*
 * Inflates a layout as a data binding, with an inflater taken from the parent's context.
 */
package dynamic.school.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingInflater {
    /**
     * Callable from Java as a static method, with no INSTANCE needed.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, root, attach)
}
