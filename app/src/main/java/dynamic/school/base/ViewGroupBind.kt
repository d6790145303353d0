package dynamic.school.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a layout for this view group and returns its binding. */
fun ViewGroup.bind(layoutId: Int, parent: ViewGroup, attachToRoot: Boolean): ViewDataBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, attachToRoot)
