package dynamic.school;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import dynamic.school.databinding.ConfigDialogBinding;
import dynamic.school.databinding.FragmentPreLoginHomeBinding;
import dynamic.school.databinding.ItemStdRemarksBinding;
import dynamic.school.databinding.ItemUpcomingEventBinding;
import dynamic.school.databinding.RemarksListBinding;
import dynamic.school.re.zisHetPip2.R;

/** Maps layout ids to the hand-written bindings of dynamic.school.databinding (layouts tagged layout/<name>_0). */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (getLayoutId(tag.toString()) != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.config_dialog:
        return new ConfigDialogBinding(component, view);
      case R.layout.fragment_pre_login_home:
        return new FragmentPreLoginHomeBinding(component, view);
      case R.layout.item_std_remarks:
        return new ItemStdRemarksBinding(component, view);
      case R.layout.item_upcoming_event:
        return new ItemUpcomingEventBinding(component, view);
      case R.layout.student_remarks_list_fragment:
        return new RemarksListBinding(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag) {
      case "layout/config_dialog_0":
        return R.layout.config_dialog;
      case "layout/fragment_pre_login_home_0":
        return R.layout.fragment_pre_login_home;
      case "layout/item_std_remarks_0":
        return R.layout.item_std_remarks;
      case "layout/item_upcoming_event_0":
        return R.layout.item_upcoming_event;
      case "layout/student_remarks_list_fragment_0":
        return R.layout.student_remarks_list_fragment;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
