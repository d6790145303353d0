/*
 * Reacts to Resource results for three screens, chosen by the kind set in the constructor:
 * upcoming classes on the student dashboard (0), a notification's read status (1), and a homework
 * or assignment detail view (2). Each constructor fills the same four fields, and onChanged casts
 * target and extra back to the types that kind's constructor took. On SUCCESS it updates adapters,
 * lists and views; on ERROR it logs or toasts the exception message; other statuses are ignored.
 * The homework branch also splits results into pending, in-progress and completed lists on the
 * fragment and builds a pager over them.
 */
package dynamic.school.ui.student.dashboard;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.data.model.commonmodel.notification.NotificationModel;
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel;
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.databinding.HomeworkDetailsBinding;
import dynamic.school.databinding.StudentDashboardBinding;
import dynamic.school.ui.student.notifications.NotificationsAdapter;
import dynamic.school.ui.student.notifications.NotificationsFragment;
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.CompletedListComparator;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkDetailsListFragment;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkPageChangeCallback;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkPagerAdapter;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkTabSelectedListener;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.InprogressListComparator;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.PendingListComparator;
import dynamic.school.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

// Shared observer; kind selects which screen's result is handled.
public final class DashboardResourceObserver implements Observer<Object> {
    /**
     * Holds 0, 1 or 2; set only by the constructors and read on each result to pick a branch.
     */
    public final int kind;
    /**
     * Cast per kind: an UpcomingClassAdapter, a NotificationModel or a
     * HomeworkDetailsListFragment.
     */
    public final Object target;
    /**
     * Its meaning depends on kind: the day id to filter by (0), the notification's row to redraw
     * (1), or the item position handed to HomeworkPagerAdapter (2).
     */
    public final int position;
    /**
     * Holds the dashboard or notifications fragment for kinds 0 and 1, and the tab type string for
     * kind 2.
     */
    public final Object extra;

    @Override
    public final void onChanged(final Object value) {
        // Any kind other than 0 or 1 falls into the homework branch, and only the kind-2
        // constructor sets such a value.
        switch (this.kind) {
            case 0: {
                UpcomingClassAdapter adapter = (UpcomingClassAdapter) this.target;
                StudentDashboardFragment fragment = (StudentDashboardFragment) this.extra;
                int dayId = this.position;
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // A null data list on SUCCESS changes nothing: the count, the adapter and
                        // the visibility stay as they were.
                        List data = (List) resource.getData();
                        if (data != null) {
                            // Keeps schedules whose day id equals the stored day id and whose type
                            // equals "Up-comping". Both tests must hold.
                            Collection filtered = new ArrayList();

                            for (Object element : data) {
                                ClassScheduleModel schedule = (ClassScheduleModel) element;
                                boolean matches;
                                if (schedule.getDayId() == dayId && kotlin.jvm.internal.Intrinsics.areEqual(schedule.getForType(), "Up-comping")) {
                                    matches = true;
                                } else {
                                    matches = false;
                                }
                                if (matches) {
                                    filtered.add(element);
                                }
                            }

                            // The filtered items are copied once more into a fresh list before the
                            // adapter's list is replaced.
                            Collection upcomingClasses = new ArrayList();
                            kotlin.collections.CollectionsKt.toCollection(filtered, upcomingClasses);
                            // The adapter's own list is cleared and refilled in place rather than
                            // swapped, and the full refresh redraws every row.
                            adapter.classes.clear();
                            adapter.classes.addAll(upcomingClasses);
                            adapter.notifyDataSetChanged();
                            StudentDashboardBinding binding = fragment.binding;
                            // Three matching schedules give "(3 classes)"; with no match the label
                            // reads "(0 classes)" and the empty list is still made visible.
                            binding.tvUpcomingClassCount.setText("(" + upcomingClasses.size() + " classes)");
                            binding = fragment.binding;
                            // The adapter is set on the recycler on every successful result, not
                            // only the first.
                            binding.rvUpcomingClasses.setAdapter(adapter);
                            binding = fragment.binding;
                            // The list is shown only once data has arrived.
                            binding.rvUpcomingClasses.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case ERROR: {
                        Timber.Forest logger = Timber.Forest;
                        AppException exception = resource.getException();
                        // When the exception is missing, the text "null" is logged, because
                        // String.valueOf turns the null message into that word.
                        logger.e(String.valueOf(exception != null ? exception.getMessage() : null));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 1: {
                NotificationModel notification = (NotificationModel) this.target;
                NotificationsFragment fragment = (NotificationsFragment) this.extra;
                int itemPosition = this.position;
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // The read flag changes on the local model only after the call succeeds,
                        // and then only that one row is rebound; on ERROR the item stays unread.
                        notification.setRead(true);
                        NotificationsAdapter adapter = fragment.adapter;
                        adapter.notifyItemChanged(itemPosition);
                        break;
                    }
                    case ERROR: {
                        AppException exception = resource.getException();
                        Timber.Forest.e("notification read status error " + (exception != null ? exception.getMessage() : null));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                HomeworkDetailsListFragment fragment = (HomeworkDetailsListFragment) this.target;
                int itemPosition = this.position;
                // Passed on unchanged to HomeworkPagerAdapter.
                String tabType = (String) this.extra;
                Resource response = (Resource) value;
                switch (response.getStatus()) {
                    case SUCCESS: {
                        Collection data = (Collection) response.getData();
                        // Null or empty data takes the else branch, which hides the details and
                        // the pager and shows a toast.
                        if (data != null && !data.isEmpty()) {
                            HomeworkDetailsBinding binding = fragment.binding;

                            Iterable homeworks = (Iterable) response.getData();
                            // Initial capacity is the data size, or 10 when the iterable is not a
                            // Collection.
                            Collection sectionNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(homeworks, 10));

                            for (Object homework : homeworks) {
                                sectionNames.add(((HomeworkDetailsModel) homework).getSectionname());
                            }

                            String sectionList = "";
                            // toSet drops duplicate section names but keeps first-seen order, so a
                            // repeated section appears once.
                            Set sections = kotlin.collections.CollectionsKt.toSet(sectionNames);
                            int index = 0;

                            for (Object item : sections) {
                                int nextIndex = index + 1;
                                // Index overflow guard
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }

                                String section = (String) item;
                                StringBuilder builder = new StringBuilder().append(sectionList);
                                // Each name gets a leading space, and every name but the last gets
                                // a trailing comma: sections A then B give " A," and then " A, B".
                                sectionList = builder.append(' ').append(section).append(index < sections.size() - 1 ? "," : "").toString();
                                index = nextIndex;
                            }

                            // Header fields come from the first item only; the data must be a List
                            // for this cast, and the non-empty check above guarantees that get(0)
                            // exists.
                            HomeworkDetailsModel model = (HomeworkDetailsModel) ((List) response.getData()).get(0);
                            if (kotlin.jvm.internal.Intrinsics.areEqual(tabType, "Assignment List")) {
                            } else {
                                kotlin.jvm.internal.Intrinsics.areEqual(tabType, "HomeWork List");
                            }

                            binding.tvSubject.setText(model.getSubjectName());
                            TextView assignedText = binding.tvAssignedDate;
                            DateFormatter dateFormatter = DateFormatter.INSTANCE;
                            // Date and time are both formatted from the same assign timestamp, and
                            // the deadline line below does the same with the deadline timestamp.
                            assignedText.setText("Assigned: " + dateFormatter.formatDate(model.getAssignDateTimeAD()) + ",  " + dateFormatter.formatTime(model.getAssignDateTimeAD()));
                            binding.tvDeadline.setText("Deadline: " + dateFormatter.formatDate(model.getDeadlineDateAD()) + ", " + dateFormatter.formatTime(model.getDeadlineDateAD()));
                            // With class name X and sections A and B this reads "X -  A, B"; the
                            // double space comes from the leading space in the section list.
                            binding.tvClassSection.setText(model.getClassName() + " - " + sectionList);
                            binding.tvTotalStudents.setText(String.valueOf(model.getNoOfStudent()));
                            binding.tvSubmittedCount.setText(String.valueOf(model.getNoOfSubmit()));
                            // The details button gets a listener that holds the first item and the
                            // fragment.
                            binding.btnViewDetails.setOnClickListener(new DispatchingClickListener(model, fragment));
                            // The fragment's three lists are cleared before each refill, so a
                            // repeated result replaces the earlier one rather than adding to it.
                            fragment.pendingList.clear();
                            fragment.inprogressList.clear();
                            fragment.completedList.clear();

                            ArrayList pendingItems = fragment.pendingList;
                            Iterable pendingSource = (Iterable) response.getData();
                            Collection pendingFiltered = new ArrayList();

                            for (Object element : pendingSource) {
                                HomeworkDetailsModel homework = (HomeworkDetailsModel) element;
                                // Pending holds the items whose submit status equals
                                // "Pending", ordered by PendingListComparator.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(homework.getSubmitStatus(), "Pending")) {
                                    pendingFiltered.add(element);
                                }
                            }

                            pendingItems.addAll(kotlin.collections.CollectionsKt.sortedWith(pendingFiltered, new PendingListComparator<>()));

                            ArrayList inprogressItems = fragment.inprogressList;
                            Iterable inprogressSource = (Iterable) response.getData();
                            Collection inprogressFiltered = new ArrayList();

                            for (Object element : inprogressSource) {
                                HomeworkDetailsModel homework = (HomeworkDetailsModel) element;
                                boolean matches;
                                // An item is taken when its status equals any one of
                                // "Submitted", "RE-DO-PENDING" or "RE-DO-DONE".
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(homework.getSubmitStatus(), "Submitted") && !kotlin.jvm.internal.Intrinsics.areEqual(homework.getSubmitStatus(), "RE-DO-PENDING") && !kotlin.jvm.internal.Intrinsics.areEqual(homework.getSubmitStatus(), "RE-DO-DONE")) {
                                    matches = false;
                                } else {
                                    matches = true;
                                }

                                if (matches) {
                                    inprogressFiltered.add(element);
                                }
                            }

                            inprogressItems.addAll(kotlin.collections.CollectionsKt.sortedWith(inprogressFiltered, new InprogressListComparator<>()));

                            ArrayList completedItems = fragment.completedList;
                            Iterable completedSource = (Iterable) response.getData();
                            Collection completedFiltered = new ArrayList();

                            for (Object element : completedSource) {
                                HomeworkDetailsModel homework = (HomeworkDetailsModel) element;
                                // Completed takes only "RE-DO-DONE", a status the in-progress
                                // filter above also accepts, so such an item lands in both lists.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(homework.getSubmitStatus(), "RE-DO-DONE")) {
                                    completedFiltered.add(element);
                                }
                            }

                            completedItems.addAll(kotlin.collections.CollectionsKt.sortedWith(completedFiltered, new CompletedListComparator<>()));

                            binding = fragment.binding;
                            // Only the pending count is written to a label in this branch.
                            binding.tvPendingCount.setText(String.valueOf(fragment.pendingList.size()));
                            ArrayList<HomeworkDetailsModel> pendingList = fragment.pendingList;
                            ArrayList<HomeworkDetailsModel> inprogressList = fragment.inprogressList;
                            ArrayList<HomeworkDetailsModel> completedList = fragment.completedList;
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            // The pager adapter gets the same list objects the fragment holds, not
                            // copies, together with the item position and the tab type.
                            HomeworkPagerAdapter pagerAdapter = new HomeworkPagerAdapter(childFragmentManager, fragment.getLifecycle(), pendingList, inprogressList, completedList, itemPosition, tabType);
                            binding = fragment.binding;
                            binding.viewPager.setAdapter(pagerAdapter);
                            TabLayout tabLayout = binding.tabLayout;
                            HomeworkTabSelectedListener tabListener = new HomeworkTabSelectedListener(binding);
                            // addOnTabSelectedListener's contains check keeps an equal listener from
                            // being added a second time.
                            tabLayout.addOnTabSelectedListener(tabListener);
                            ViewPager2 viewPager = binding.viewPager;
                            // Each successful result with data creates and registers a new
                            // page-change callback, and earlier ones are not unregistered here.
                            HomeworkPageChangeCallback pageCallback = new HomeworkPageChangeCallback(binding);
                            viewPager.registerOnPageChangeCallback(pageCallback);
                        } else {
                            HomeworkDetailsBinding emptyBinding = fragment.binding;
                            emptyBinding.layoutDetails.setVisibility(View.GONE);
                            emptyBinding = fragment.binding;
                            emptyBinding.viewPager.setVisibility(View.GONE);
                            // The toast uses the hosting activity, so requireActivity throws if
                            // the fragment is no longer attached when the result arrives.
                            Toast.makeText(fragment.requireActivity(), "Data not Available", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case ERROR: {
                        AppException exception = response.getException();
                        // When the exception is missing, the toast shows the text "null".
                        String message = String.valueOf(exception != null ? exception.getMessage() : null);
                        Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }

    }

    /**
     * Kind 2: target is the detail fragment and extra is the tab type string.
     */
    public DashboardResourceObserver(HomeworkDetailsListFragment target, int position, String tabType) {
        kind = 2;
        this.target = target;
        this.position = position;
        extra = tabType;
    }

    /**
     * Kind 1: extra holds the notifications fragment whose adapter gets redrawn.
     */
    public DashboardResourceObserver(NotificationModel target, NotificationsFragment fragment, int position) {
        kind = 1;
        this.target = target;
        extra = fragment;
        this.position = position;
    }

    /**
     * Kind 0: position carries the day id that schedules are filtered by, not a list position.
     */
    public DashboardResourceObserver(UpcomingClassAdapter target, StudentDashboardFragment fragment, int position) {
        kind = 0;
        this.target = target;
        extra = fragment;
        this.position = position;
    }
}
