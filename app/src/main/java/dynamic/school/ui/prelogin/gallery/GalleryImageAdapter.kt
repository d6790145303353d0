/*
 * Binds gallery cells from images, which setImages replaces as a whole. Each bind resolves the
 * image's URL and loads it with Glide behind a placeholder. It then wires two
 * ClickActionListeners: the image's gets the binding and the raw path, and the caption's gets
 * onOpen and the model.
 */
package dynamic.school.ui.prelogin.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dynamic.school.base.AppConfig
import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.databinding.ImageBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

/**
 * Gallery cells: each image, opened full screen (ClickActionListener type 2) when tapped, and its
 * name, which hands the image to onOpen (type 11).
 */
class GalleryImageAdapter(private val onOpen: (GalleryModel, List<Any>, Int, Any?, Boolean) -> Unit) :
    RecyclerView.Adapter<GalleryImageAdapter.ViewHolder>() {
    /**
     * Public because GalleryFragment reads it to build the viewer. Change it only through
     * setImages so the list and the cells stay in step.
     */
    val images = ArrayList<GalleryModel>()

    fun setImages(list: List<GalleryModel>) {
        images.clear()
        images.addAll(list)
        // Every cell is rebound, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: a relative path "uploads/a.jpg" loads from AppConfig.webUrl + "uploads/a.jpg".
        val path = images[position].imagePath.orEmpty()
        // Server paths are relative to the school's address, as in the viewer's loader.
        val url = if (path.contains("://")) path else AppConfig.webUrl + path
        Glide.with(holder.binding.ivImage).load(url).placeholder(R.drawable.imgae_placeholder).into(holder.binding.ivImage)
        holder.binding.ivImage.contentDescription = images[position].name
        // The listener gets the raw path, not the resolved URL.
        holder.binding.ivImage.setOnClickListener(ClickActionListener(holder.binding, path))
        holder.binding.tvCaption.text = images[position].name
        holder.binding.tvCaption.setOnClickListener(ClickActionListener(onOpen, images[position]))
    }

    override fun getItemCount() = images.size

    class ViewHolder(val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root)
}
