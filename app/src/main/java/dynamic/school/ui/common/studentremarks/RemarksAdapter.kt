/*
 * Binds remark records to list rows, and each row shows the remark, an attachment preview and
 * colours chosen by the remark's category. The owner fills the public remarks list and then
 * notifies the adapter. onBindViewHolder reads that list by position, so every change to it must
 * be followed by a notify call. Tapping a row passes that row's remark and its attachment
 * ImageView to the callback given in the constructor.
 */
package dynamic.school.ui.common.studentremarks

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dynamic.school.base.bind
import dynamic.school.data.model.StdRemarksModel
import dynamic.school.databinding.ItemStdRemarksBinding
import dynamic.school.re.zisHetPip2.R
import android.graphics.drawable.GradientDrawable

class RemarksAdapter(private var clickListener: (StdRemarksModel, ImageView) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the backing list read by getItemCount and onBindViewHolder, and it is changed from
     * outside the adapter rather than through adapter methods.
     */
    val remarks = ArrayList<StdRemarksModel>()

    inner class RemarkViewHolder(val binding: ItemStdRemarksBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated binding is cast, so the item layout must produce an ItemStdRemarksBinding.
        val binding = parent.bind(R.layout.item_std_remarks, parent, false) as ItemStdRemarksBinding
        return RemarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only RemarkViewHolder is ever created, so this cast holds for every position.
        val binding = (holder as RemarkViewHolder).binding
        val currRemark = remarks[position]
        binding.setRemark(currRemark)


        // toString() turns a null path into the text "null", so a null never matches ".pdf" and
        // ends up in the branch below. PDFs get a fixed icon instead of a Glide load. A recycled
        // row's pending load is cancelled first, so it cannot replace this row's attachment.
        Glide.with(binding.imgAttachment.context).clear(binding.imgAttachment)
        if(currRemark.filePath.toString().endsWith(".pdf")){
            binding.imgAttachment.setImageResource(R.drawable.ic_pdf_23)
        }else{
            val filePath = currRemark.filePath
            // With no attachment, Glide is not called and the view is left empty.
            if (filePath != null) {
                Glide.with(binding.imgAttachment.context)
                    .load("https://school.example/" + filePath)
                    .placeholder(R.drawable.imgae_placeholder)
                    .into(binding.imgAttachment)
            } else binding.imgAttachment.setImageDrawable(null)
        }

        // This picks a faint card tint per category, and any other value, including a differently
        // cased "merits", falls back to the unselected colour.
        val color = when(currRemark.remarksFor){
            "MERITS" -> R.color.opq_40_green
            "DEMERITS" -> R.color.opq_40_red
            "OTHERS" -> R.color.opq_40_blue
            else -> R.color.unselected_nav_item_color
        }

        binding.remarkCard.setBackgroundColor(ContextCompat.getColor(binding.remarkCard.context, color))
        // mutate() gives this row its own drawable state, so changing the stroke does not recolour
        // other views built from the same background resource. The background must be a
        // GradientDrawable or the cast throws.
        val indicatorShape = binding.viewIndicator.background.mutate() as GradientDrawable

        // The stroke widths here and below are in pixels.
        indicatorShape.setStroke(5, getRemarkColor(binding,currRemark.remarksFor))

        val borderShape = binding.viewBorder.background.mutate() as GradientDrawable
        borderShape.setStroke(2, getRemarkColor(binding,currRemark.remarksFor))

        // The remark is captured at bind time, and rebinding replaces the listener, so a recycled
        // row reports the remark it currently shows.
        binding.root.setOnClickListener { clickListener(currRemark,binding.imgAttachment) }
    }

    override fun getItemCount(): Int {
        return remarks.size
    }

    /**
     * This returns a stronger colour for the same categories used for the card tint, resolved
     * against the row's context.
     */
    private fun getRemarkColor(binding: ItemStdRemarksBinding, remarkType: String) : Int {
        val cl= when (remarkType) {

            "MERITS" -> R.color.accentColor
            "DEMERITS" -> R.color.red
            "OTHERS" -> R.color.blue
            else -> R.color.unselected_nav_item_color
        }
        return ContextCompat.getColor(binding.remarkCard.context, cl)
    }
}
