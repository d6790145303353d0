package dynamic.school.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import dynamic.school.base.AppConfig
import dynamic.school.data.model.modelutils.DateModel
import dynamic.school.re.zisHetPip2.R

object DatePickerHelper {
    /** Told the day the user confirmed in the date picker. */
    fun interface DatePickerCallback {
        fun onDateSelected(model: DateModel)
    }

    /** Shows a date picker on [fragmentManager], starting at today; the confirmed day goes to [callback]. */
    @JvmStatic
    fun showDatePicker(context: Context, callback: DatePickerCallback, fragmentManager: FragmentManager) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build()
        picker.addOnPositiveButtonClickListener { callback.onDateSelected(DateModel(it)) }
        picker.show(fragmentManager, "date_picker")
    }

    /**
     * Loads an image from the school server into [view]. [path] is the server's path of the file
     * (a full URL is used as it is); while loading, or with no path, the placeholder shows.
     */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        val url = when {
            path.isNullOrEmpty() -> null
            path.startsWith("http://") || path.startsWith("https://") -> path
            else -> AppConfig.webUrl + path
        }
        Glide.with(view).load(url).placeholder(R.drawable.ic_user_white).into(view)
    }
}
