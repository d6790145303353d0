package dynamic.school.ui.admin.home

import androidx.lifecycle.Observer
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.utils.DatePickerHelper

/**
 * Shows a value of the home screen in [binding]; [index] says which. 1: the school's image path,
 * loaded from the server into the header image (the placeholder while there is none).
 */
class HomeObserver(
    private val binding: FragmentHomeBinding,
    private val index: Int
) : Observer<String?> {

    override fun onChanged(value: String?) {
        when (index) {
            SCHOOL_IMAGE -> {
                DatePickerHelper.loadImage(binding.ivUserPhoto, value)
            }
        }
    }

    companion object {
        const val SCHOOL_IMAGE = 1
    }
}
