package dynamic.school.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import dynamic.school.re.zisHetPip2.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date picking for the screens that filter by date. */
object PickerUtils {
    /** Gets the picked date as "yyyy-MM-dd". */
    fun interface DatePickListener {
        fun onDatePicked(date: String)
    }

    /** Shows a date picker in [fragmentManager]; a confirmed date goes to [listener]. */
    fun showPicker(context: Context, listener: DatePickListener, fragmentManager: FragmentManager) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(context.getString(R.string.select_date))
            .build()
        picker.addOnPositiveButtonClickListener { millis ->
            // The picker's selection is midnight UTC of the chosen day.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            listener.onDatePicked(format.format(millis))
        }
        picker.show(fragmentManager, "date_picker")
    }
}
