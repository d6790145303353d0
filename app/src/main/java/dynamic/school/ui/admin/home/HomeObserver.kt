package dynamic.school.ui.admin.home

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import dynamic.school.base.AppConfig
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.re.zisHetPip2.R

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
                val imageView = binding.ivUserPhoto
                if (value.isNullOrBlank()) {
                    Glide.with(imageView.context).clear(imageView)
                    imageView.setImageResource(R.drawable.ic_user_white)
                } else {
                    Glide.with(imageView.context)
                        .load(AppConfig.webUrl + value)
                        .placeholder(R.drawable.ic_user_white)
                        .into(imageView)
                }
            }
        }
    }

    companion object {
        const val SCHOOL_IMAGE = 1
    }
}
