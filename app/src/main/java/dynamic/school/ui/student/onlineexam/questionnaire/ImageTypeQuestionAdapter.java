/*
 * Lists the answer options of an image or sound question as rows with an order number, a picture
 * and a radio-style check mark. The questionType string picks how each row's picture is filled.
 * Rows come only from the public questions list, and selectedPosition decides which single row is
 * drawn as checked. Each bind attaches fresh click listeners that receive this adapter, the
 * holder, the option and the item callback or the binding.
 */
package dynamic.school.ui.student.onlineexam.questionnaire;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import dynamic.school.base.BindingInflater;
import dynamic.school.base.QuestionItemClickListener;
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel;
import dynamic.school.databinding.ItemImageTypeObjectiveQuestionBinding;
import dynamic.school.re.zisHetPip2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ImageTypeQuestionAdapter extends RecyclerView.Adapter<ImageTypeQuestionAdapter.QuestionViewHolder> {

    /**
     * Only "file_img" and "file_sound" change the picture; any other value leaves the image view
     * as the layout or a recycled row left it.
     */
    public String questionType;
    public Function1<? super OnlineExamQuestionModel.DetailsColl, Unit> onItemClick;

    /**
     * A value of -1 matches no adapter position, so no row starts out checked.
     */
    public int selectedPosition;

    /**
     * The list is created empty and never replaced; getItemCount reads its size, so an empty list
     * shows no rows.
     */
    public final ArrayList<OnlineExamQuestionModel.DetailsColl> questions;

    public ImageTypeQuestionAdapter(String questionType,
                                    Function1<? super OnlineExamQuestionModel.DetailsColl, Unit> onItemClick) {
        this.questionType = questionType;
        this.onItemClick = onItemClick;
        selectedPosition = -1;
        questions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImageTypeObjectiveQuestionBinding binding = (ItemImageTypeObjectiveQuestionBinding) BindingInflater.inflate(
                parent,
                R.layout.item_image_type_objective_question,
                parent,
                false
        );
        return new QuestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // The option at this position supplies the picture path, the order number and the data
        // handed to both click listeners.
        OnlineExamQuestionModel.DetailsColl option = questions.get(position);
        ItemImageTypeObjectiveQuestionBinding binding = holder.binding;
        // Intrinsics.areEqual compares by equals and returns false for a null questionType, so a
        // null type takes neither branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(questionType, "file_img")) {
            ImageView imageView = binding.imageView;
            String filePath = option.getFilePath();
            // A null path skips loading: a pending load is cancelled and the placeholder shown.
            if (filePath != null) {
                // Glide ties the request to the image view's context, so it follows that context's
                // lifecycle.
                RequestManager requestManager = Glide.with(imageView.getContext());
                StringBuilder builder = new StringBuilder();
                ((RequestBuilder) dynamic.school.utils.ImageRequestBuilder.build(builder, "https://school.example/", filePath,
                        requestManager, R.drawable.imgae_placeholder)).into(imageView);
            } else {
                // Clearing first stops a load started for an earlier option in a recycled holder
                // from later replacing the placeholder.
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageResource(R.drawable.imgae_placeholder);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(questionType, "file_sound")) {
            // Sound options show a fixed icon and load nothing.
            binding.imageView.setImageResource(R.drawable.icon_sound);
        }
        // The serial number string gets a trailing dot, so "3" is shown as "3.".
        binding.tvOrderNo.setText(option.getSNo_str() + ".");
        // New listeners are made on every bind, so each click refers to the option now bound
        // rather than the one the holder showed before it was recycled.
        binding.holderMaterialCheckBox.setOnClickListener(
                new QuestionItemClickListener(this, holder, onItemClick, option));
        binding.imageView.setOnClickListener(
                new QuestionItemClickListener(this, holder, option, binding));
        // The holder's current adapter position is compared rather than the bind argument. With
        // selectedPosition 2, the row at position 2 gets the filled icon in the accent colour, and
        // every other row gets the second icon in dark gray.
        if (holder.getBindingAdapterPosition() == selectedPosition) {
            ImageView holderMaterialCheckBox = binding.holderMaterialCheckBox;
            holderMaterialCheckBox.setImageResource(R.drawable.icon_material_radio_button_checked);
            holderMaterialCheckBox.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(
                            binding.holderMaterialCheckBox.getContext(),
                            R.color.accentColor
                    )
            ));
        } else {
            ImageView holderMaterialCheckBox = binding.holderMaterialCheckBox;
            holderMaterialCheckBox.setImageResource(R.drawable.icon_material_radio_button_checked_1);
            holderMaterialCheckBox.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(
                            binding.holderMaterialCheckBox.getContext(),
                            R.color.dark_gray
                    )
            ));
        }
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;

        public ItemImageTypeObjectiveQuestionBinding binding;

        public QuestionViewHolder(ItemImageTypeObjectiveQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
