/*
 * Shows home-screen categories as rows, each a titled, color-barred card holding its own
 * three-column grid of entries. The adapter owns the category list but never fills it, so callers
 * add to it and must notify the adapter themselves. For each bound row the view model supplies the
 * nested entries, and clicks on them reach onCategoryClick through CategoryPositionListener.
 */
package dynamic.school.ui.prelogin.prelogindashboard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel;
import dynamic.school.databinding.ItemTeacherHomeCategoryBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.prelogin.PreLoginViewModel;
import dynamic.school.ui.teacher.home.HomeEntryAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeCategoryAdapter extends RecyclerView.Adapter {

    public final PreLoginViewModel viewModel;
    public final ArrayList<HomeCategoryCardModel> categories;
    /**
     * Read at bind time, so replacing it only affects rows bound afterwards, while nested adapters
     * already built keep the old function.
     */
    public Function1<? super Integer, Unit> onCategoryClick;

    public HomeCategoryAdapter(PreLoginViewModel viewModel, Function1<? super Integer, Unit> onCategoryClick) {
        this.viewModel = viewModel;
        this.onCategoryClick = onCategoryClick;
        this.categories = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTeacherHomeCategoryBinding binding = (ItemTeacherHomeCategoryBinding) BindingInflater.inflate(parent, R.layout.item_teacher_home_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ItemTeacherHomeCategoryBinding binding;

        public CategoryViewHolder(ItemTeacherHomeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final HomeCategoryCardModel categoryCardModel){
            // The model's title and color are resource ids, resolved here against the row's
            // resources and context.
            binding.title.setText(binding.getRoot().getResources().getString(categoryCardModel.getTitle()));
            binding.colorBar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),categoryCardModel.getColor()));
            // A fresh nested adapter and grid layout manager are built on every bind, rebinds of a
            // recycled row included, so no entries carry over from the category the row showed
            // before.
            HomeEntryAdapter helpers = new HomeEntryAdapter(new CategoryPositionListener(onCategoryClick));
            helpers.setEntries(viewModel.getNestedCards(categoryCardModel));
            binding.categoryRecycler.setAdapter(helpers);
            binding.categoryRecycler.setLayoutManager(new GridLayoutManager(binding.categoryRecycler.getContext(),3));
        }
    }
}
