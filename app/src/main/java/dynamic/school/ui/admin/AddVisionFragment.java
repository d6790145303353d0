/*
 * Inflates the shared admin common input layout with data binding and keeps the binding in a
 * field; no data or listeners are attached here.
 */
package dynamic.school.ui.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import dynamic.school.base.BaseFragment;
import dynamic.school.databinding.AdminCommonInputFragmentBinding;
import dynamic.school.re.zisHetPip2.R;

public final class AddVisionFragment extends BaseFragment {
  public AdminCommonInputFragmentBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    this.binding = DataBindingUtil.inflate(inflater, R.layout.admin_common_input_fragment, group, false);

    return binding.getRoot();
  }
}
