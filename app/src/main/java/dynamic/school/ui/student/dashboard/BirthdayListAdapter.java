/*
 * Displays the birthday entries handed in at construction, one inflated row per entry, with name,
 * address, a photo and a date label. Rows alternate between a light tint and white by position.
 * Photos load through Glide via ImageRequestBuilder, and a row with no photo path gets the
 * placeholder drawable instead. The adapter reads the list it was given by reference and never
 * changes it.
 */
package dynamic.school.ui.student.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import dynamic.school.utils.ImageRequestBuilder;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.adminmodel.BirthdayListResponse;
import dynamic.school.databinding.BirthdayItemBinding;
import dynamic.school.re.zisHetPip2.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BirthdayListAdapter extends RecyclerView.Adapter<BirthdayListAdapter.BirthdayViewHolder> {
    /**
     * Backing list, held by reference rather than copied; its size is the item count and each
     * position indexes straight into it.
     */
    public final List<BirthdayListResponse.DataColl> birthdays;
    public final Function0<Unit> onItemClick;

    public BirthdayListAdapter(List<BirthdayListResponse.DataColl> birthdays, Function0<Unit> onItemClick) {

        this.birthdays = birthdays;
        this.onItemClick = onItemClick;
    }

    @Override
    public BirthdayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it to the parent, since RecyclerView adds the
        // view itself.
        BirthdayItemBinding binding = (BirthdayItemBinding) BindingInflater.inflate(parent, R.layout.item_admin_dashboard_upcoming_birthday, parent, false);
        return new BirthdayViewHolder(binding);
    }

    public static final class BirthdayViewHolder extends RecyclerView.ViewHolder {
        public final BirthdayItemBinding binding;

        public BirthdayViewHolder(BirthdayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(BirthdayViewHolder holder, int position) {
        BirthdayListResponse.DataColl birthday = birthdays.get(position);
        BirthdayItemBinding binding = holder.binding;
        // Even positions get the tint #F8FCF7 and odd ones the white colour resource, so rows 0, 2
        // and 4 are tinted while 1 and 3 are white; both branches set a colour, so a recycled row
        // never keeps its old background.
        binding.layoutItem.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#F8FCF7") : ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));

        binding.tvName.setText(birthday.getName());
        binding.tvAddress.setText(birthday.getAddress());
        ImageView image = binding.ivPhoto;
        String imageUrl = birthday.getPhotoPath();
        // With a null path no image request is made: a pending one is cancelled and the
        // placeholder shown, so a recycled row drops the photo it showed before.
        if (imageUrl != null) {
            RequestManager requestManager = Glide.with(image.getContext());
            // The fixed base address, the stored path, the request manager and the placeholder
            // drawable are passed to ImageRequestBuilder.build, and its result is cast to a
            // Drawable request before loading.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ImageRequestBuilder.build(new StringBuilder(), "https://portal.example/", imageUrl, requestManager, R.drawable.ic_user_white);
            request.into(image);
        } else {
            Glide.with(image.getContext()).clear(image);
            image.setImageResource(R.drawable.ic_user_white);
        }
        // Every row gets the same "Today" label; no date field of the entry is read.
        binding.tvDate.setText("Today");
    }

    @Override
    public int getItemCount() {
        return birthdays.size();
    }
}
