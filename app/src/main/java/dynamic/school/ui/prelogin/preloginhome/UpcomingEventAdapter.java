/*
 * Lists upcoming events as cards showing the name, a date or date range, the time, the remaining
 * text and the class. The event list starts empty and is filled and notified from outside, as
 * PreLoginObserver does when it rebuilds it. Each bound row receives the click function currently
 * stored in onItemClick.
 */
package dynamic.school.ui.prelogin.preloginhome;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.databinding.ItemUpcomingEventBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.admin.attendance.student.StudentAttendanceBinder;
import dynamic.school.utils.DateFormatter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class UpcomingEventAdapter extends RecyclerView.Adapter {


  public final ArrayList<SchoolEventModel> events;
  public Function0<Unit> onItemClick;

  public UpcomingEventAdapter(Function0<Unit> onItemClick) {
    this.onItemClick = onItemClick;
    events = new ArrayList<>();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final ItemUpcomingEventBinding inflate = (ItemUpcomingEventBinding) BindingInflater.inflate(parent, R.layout.item_upcoming_event, parent, false);
    return new EventViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    // onItemClick is read on every bind, so a replaced function reaches rows only as they are
    // rebound.
    SchoolEventModel event = events.get(position);
    ((EventViewHolder)holder).bind(event, onItemClick);
  }

  @Override
  public int getItemCount() {
    return events.size();
  }

  public final class EventViewHolder extends RecyclerView.ViewHolder {

    public ItemUpcomingEventBinding binding;


    public EventViewHolder(@NotNull final ItemUpcomingEventBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    public void bind(@NotNull final SchoolEventModel eventModel, final Function0<Unit> onClick){

      binding.titleText.setText(eventModel.getName());
      String fromDate = DateFormatter.INSTANCE.formatDate(eventModel.getFromDateAD());
      String endDate = DateFormatter.INSTANCE.formatDate(eventModel.getToDateAD());
      // The range form appears only when the raw AD strings differ. The per-day copies made by
      // PreLoginObserver carry equal strings, so each of them shows one date.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(eventModel.getFromDateAD(),eventModel.getToDateAD())){
        binding.dateText.setText(fromDate +" To "+ endDate);
      }else {
        binding.dateText.setText(fromDate);
      }

      String atTime = eventModel.getAtTime();
      // A missing time clears the time text instead of being formatted.
      binding.timeText.setText(atTime != null ? DateFormatter.INSTANCE.formatTime(atTime) : null);
      StudentAttendanceBinder.bind(onClick, 7, binding.getRoot());
      binding.remainingText.setText(eventModel.getRemaining());
      // The class label is built in code with a fixed English prefix, and a null class prints as
      // null.
      binding.classText.setText("For Class: "+eventModel.getForClass());
    }

  }
}
