/*
 * Two lists of one result's subjects share a single adapter base. The base inflates a two-line row
 * with the subject name on top, asks the subclass's describe for the second line, and hands the
 * row's subject to onClick on a tap. items is a plain mutable list, so whoever changes it must
 * call a notify method before the rows show the change.
 */
package dynamic.school.ui.teacher.resultsummary.markobtained

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.ui.teacher.resultsummary.GetObtainMarkModel

/** The subjects of a result, one row each; a tap passes the subject to onClick. */
abstract class SubjectMarksAdapter(private val onClick: (GetObtainMarkModel.DetailsColl) -> Unit) :
    RecyclerView.Adapter<SubjectMarksAdapter.Holder>() {
    /**
     * Changed only in place, never replaced; getItemCount and onBindViewHolder read it directly.
     */
    val items: MutableList<GetObtainMarkModel.DetailsColl> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    abstract fun describe(subject: GetObtainMarkModel.DetailsColl): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val subject = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = subject.subjectName
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = describe(subject)
        // A new listener on each bind, so a recycled row reports the subject it now shows, not an
        // earlier one.
        holder.itemView.setOnClickListener { onClick(subject) }
    }

    override fun getItemCount() = items.size
}

/** Full, pass and obtained marks of each subject. */
class MarkObtainedDetailsAdapter(onClick: (GetObtainMarkModel.DetailsColl) -> Unit) : SubjectMarksAdapter(onClick) {
    /**
     * fullMark 100, passMark 40 and obtainMark 72 give "FM 100  PM 40  Obtained 72".
     */
    override fun describe(subject: GetObtainMarkModel.DetailsColl) =
        "FM ${subject.fullMark}  PM ${subject.passMark}  Obtained ${subject.obtainMark}"
}

/** Grade and grade point of each subject. */
class MarkObtainedSecondaryAdapter(onClick: (GetObtainMarkModel.DetailsColl) -> Unit) : SubjectMarksAdapter(onClick) {
    /**
     * A grade A with grade point 3.6 gives "Grade A  GP 3.6".
     */
    override fun describe(subject: GetObtainMarkModel.DetailsColl) = "Grade ${subject.grade}  GP ${subject.gradePoint}"
}
