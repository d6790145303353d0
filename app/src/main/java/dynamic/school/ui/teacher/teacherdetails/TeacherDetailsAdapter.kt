package dynamic.school.ui.teacher.teacherdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.databinding.ItemTeacherDetailBinding
import dynamic.school.ui.teacher.teacherdetails.TeacherProfileFragment.DetailItem

/** What a tapped detail row of the profile does: each row already shows all it holds, so nothing more. */
object TeacherDetailsActions : (DetailItem) -> Unit {
    override fun invoke(item: DetailItem) = Unit
}

/** The profile's detail rows (identification, SSF and CIT, banking, insurance): icon, title, subtitle and data. */
class TeacherDetailsAdapter(private val onClick: (DetailItem) -> Unit) : RecyclerView.Adapter<TeacherDetailsAdapter.ViewHolder>() {
    @JvmField
    val itemList = ArrayList<DetailItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTeacherDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.binding.ivIcon.setImageResource(item.icon)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubtitle.text = item.subtitle
        holder.binding.tvData.text = item.data
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = itemList.size

    class ViewHolder(val binding: ItemTeacherDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
