/*
 * Keeps student.obtainMarkPR in step with one row's PR mark field and refuses numbers above the
 * adapter's fullMarksPR. beforeTextChanged saves the text before each edit into previousText, so
 * afterTextChanged can put it back when a value is rejected.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.text.Editable
import android.text.TextWatcher
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel
import dynamic.school.utils.AppUtils
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ObtainMarkPRWatcher(
    private val previousText: Ref.ObjectRef<String>,
    private val adapter: StudentMarksAdapter,
    private val holder: StudentMarksAdapter.ViewHolder,
    private val student: StudentWithMarksModel
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        previousText.element = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty input clears student.obtainMarkPR.
        if (s.toString() == "") {
            student.obtainMarkPR = null
            return
        }
        val mark: Double? = s.toString().toDoubleOrNull()
        if (mark != null) {

            Timber.d("digit practical value is $s  ${adapter.fullMarksPR}  ${adapter.fullMarksTH}")

            // Reject values above the full marks and restore the previous text
            if (mark > adapter.fullMarksPR) {
                AppUtils.showToast(
                    holder.binding.etObtainMarkPR.context,
                    "Number can't be greater than full Marks",
                    false,
                    2

                )
                student.obtainMarkPR = previousText.element
                // setText runs this watcher again with the restored text, which is then stored
                // through the normal path.
                holder.binding.etObtainMarkPR.setText(previousText.element)
                return
            }

            student.obtainMarkPR = s.toString()


        } else {
            // Text that does not parse, such as a lone ".", is stored as typed with no limit
            // check.
            student.obtainMarkPR = s.toString()
        }
    }
}
