/*
 * Builds a one-off AlertDialog listing a student's id, roll number, class and section, father's
 * name, contact and address, read straight from the list model.
 */
package dynamic.school.utils

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import dynamic.school.data.model.teachermodel.StudentListResModel

object StudentDetailHelper {
    /** Shows the student's details in a dialog titled title, or the student's name when null. */
    fun openStudentDetail(fragment: Fragment, student: StudentListResModel, title: String?) {
        // The fragment must be attached, because requireContext throws otherwise. OK has no
        // listener and only closes the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title ?: student.name)
            .setMessage(
                "Student Id: ${student.userName}\nRoll No: ${student.rollNo}\n" +
                    "Class: ${student.className} ${student.sectionName}\n" +
                    "Father's Name: ${student.fatherName}\nContact: ${student.contactNo}\nAddress: ${student.address}"
            )
            .setPositiveButton("OK", null)
            .show()
    }
}
