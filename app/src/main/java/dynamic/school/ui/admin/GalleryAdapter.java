/*
 * Shows eight gallery tiles regardless of any data, and runs the single click action given at
 * construction when any tile is tapped. Each tile is inflated from the gallery image item layout
 * and bound by its position.
 */
package dynamic.school.ui.admin;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemGalleryImageBinding;
import dynamic.school.re.zisHetPip2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function0<Unit> clickAction;

    public GalleryAdapter(Function0<Unit> action) {
        this.clickAction = action;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the adapter never changes size and has no data to update.
        return 8;
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ItemGalleryImageBinding binding;

        public GalleryViewHolder(ItemGalleryImageBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGalleryImageBinding binding =
            (ItemGalleryImageBinding) BindingInflater.inflate(parent, R.layout.item_gallery_image, parent, false);

        return new GalleryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GalleryViewHolder.
        ItemGalleryImageBinding binding = ((GalleryViewHolder) holder).binding;

        // The listener is set on every bind, so a recycled holder carries the same action; the
        // action gets no position, so all tiles behave alike.
        binding.getRoot().setOnClickListener(v -> clickAction.invoke());
        // Position 0 shows the layout's image (none), also in a recycled holder. Positions 1 to 7
        // get the logo.
        if (position == 0){
            binding.imageView.setImageDrawable(null);
            return;
        }

        binding.imageView.setImageResource(R.drawable.logo);
    }
}
