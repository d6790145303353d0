/*
 * Renders the pre-login home screen from four Resource streams, with the index fixed at
 * construction picking which stream this observer handles. Index 0 fills the vision block and
 * founder messages, 1 the event slider and its auto-advance timer, 2 the notice preview, and any
 * other index the upcoming-event list. Every branch writes into state owned by the host fragment:
 * its binding, its handler and slideRunnable, and the lazily created notice and upcoming adapters.
 * For the first three streams, any data a LOADING resource carries is drawn at once, exactly as on
 * SUCCESS.
 */
package dynamic.school.ui.prelogin.preloginhome;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import dynamic.school.base.BaseActivity;
import dynamic.school.data.model.commonmodel.event.SchoolEventModel;
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.databinding.FragmentPreLoginHomeBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.admin.studentlist.all.ClickActionListener;
import dynamic.school.ui.prelogin.foundermessage.FounderMessageAdapter;
import dynamic.school.ui.prelogin.notice.NoticeAdapter;
import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreLoginObserver implements Observer {
    public final PreLoginFragment fragment;
    public final int index;

    public PreLoginObserver(final PreLoginFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 0: {
                final PreLoginFragment host = this.fragment;
                final Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case LOADING: {
                        // A null body leaves the vision and founder views untouched.
                        final SchoolIntroductionModel body = (SchoolIntroductionModel) resource.getData();
                        if (body != null) {
                            final List<SchoolIntroductionModel.Vision> visionList = body.getVisionList();
                            // XOR with true negates the test, so the block runs only for a
                            // non-empty vision list, and only its first item is shown.
                            if ((visionList == null || visionList.isEmpty()) ^ true) {
                                FragmentPreLoginHomeBinding binding = host.binding;
                                final SchoolIntroductionModel.Vision vision = body.getVisionList().get(0);
                                binding.visionTitle.setText(vision.getTitle());
                                // The description is rendered as HTML in the web view rather than
                                // as plain text, so any markup in it takes effect.
                                binding.visionWebView.loadDataWithBaseURL("", vision.getDescription(), "text/html", "UTF-8", null);
                                // The image and its click listener are set only for a non-empty
                                // path. With no path, the image view keeps whatever it showed
                                // before.
                                if (vision.getImagePath() != null && vision.getImagePath().length() > 0) {
                                    final ImageView imageView = binding.visionImage;
                                    final String imagePath = vision.getImagePath();
                                    if (imagePath != null) {
                                        final RequestManager requestManager = Glide.with(imageView.getContext());
                                        // The relative path is appended to the portal base, and
                                        // the placeholder shows until the load completes.
                                        requestManager.load("https://portal.example/" + imagePath).placeholder(R.drawable.ic_user_white).into(imageView);
                                    }
                                    binding.visionImage.setOnClickListener(new ClickActionListener(binding, vision));
                                }
                            }
                            // The founder pager is rebuilt on every emission, even when the vision
                            // list was empty, and the tabs are then attached to that pager.
                            final FounderMessageAdapter adapter = new FounderMessageAdapter(host.requireContext(), body.getFounderMSGList(), new FounderMessageClickListener(host), 2);
                            host.binding.founderRecycler.setAdapter(adapter);
                            final TabLayout founderTabs = host.binding.founderTabs;
                            founderTabs.setupWithViewPager(host.binding.founderRecycler);
                        }
                        break;
                    }
                    case ERROR: {
                        final Timber.Forest forest = Timber.Forest;
                        final AppException exception = resource.getException();
                        // Errors here are only logged, and the screen keeps what it last showed.
                        forest.e(String.valueOf((exception == null) ? null : exception.getMessage()));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                final PreLoginFragment host = this.fragment;
                final Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case LOADING: {
                        final List data = (List) resource.getData();
                        if (data != null) {
                            final FounderMessageAdapter adapter = new FounderMessageAdapter(host.requireContext(), data, IgnoreSlideClick.INSTANCE, 3);
                            host.binding.eventRecycler.setAdapter(adapter);
                            if (data.size() > 0) {
                                // Any pending slide runnable is removed before the new one is
                                // posted. Repeated emissions therefore leave one scheduled
                                // SlideTimer, built for the current slide count, which first fires
                                // after 3.2 seconds. An empty list skips this block, so it cancels
                                // nothing and leaves an earlier timer running.
                                if (host.slideRunnable != null) {
                                    host.handler.removeCallbacks(host.slideRunnable);
                                }
                                host.slideRunnable = new SlideTimer(host, data.size());
                                host.handler.postDelayed(host.slideRunnable, 3200L);
                            }
                        }
                        break;
                    }
                    case ERROR: {
                        final Collection data = (Collection) resource.getData();
                        // An error is shown to the user only when it carries no items, and an
                        // error that still has data is ignored here. The activity is cast to
                        // MainActivity to reach showError.
                        if ((data == null) || data.isEmpty()) {
                            final FragmentActivity activity = host.getActivity();
                            if (activity != null) {
                                final BaseActivity baseActivity = (MainActivity) activity;
                                final AppException exception = resource.getException();
                                baseActivity.showError(String.valueOf((exception == null) ? null : exception.getMessage()));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 2: {
                final PreLoginFragment host = this.fragment;
                final Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case LOADING: {
                        final List notices = (List) resource.getData();
                        if (notices != null) {
                            FragmentPreLoginHomeBinding binding = host.binding;
                            final NoticeAdapter noticeAdapter = host.noticeAdapter.getValue();
                            // only the first three notices are shown on the home screen
                            final List firstNotices = CollectionsKt.take(notices, 3);
                            // The adapter's list is replaced in place and the adapter reattached.
                            // Fewer than three notices simply show fewer rows, and an empty list
                            // clears the preview.
                            noticeAdapter.items.clear();
                            noticeAdapter.items.addAll(firstNotices);
                            noticeAdapter.notifyDataSetChanged();
                            binding.noticeRecycler.setAdapter(host.noticeAdapter.getValue());
                        }
                        break;
                    }
                    case ERROR: {
                        final Timber.Forest forest = Timber.Forest;
                        final AppException exception = resource.getException();
                        forest.e(String.valueOf((exception == null) ? null : exception.getMessage()));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                final PreLoginFragment host = this.fragment;
                final Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    // Unlike the other streams, only SUCCESS is handled here, so LOADING and ERROR
                    // leave the list as it was.
                    case SUCCESS: {
                        final List events = (List) resource.getData();
                        if (events != null) {
                            final UpcomingEventAdapter upcomingAdapter = host.upcomingAdapter.getValue();
                            // The list is cleared and rebuilt from scratch on each success, so
                            // events never pile up across emissions.
                            upcomingAdapter.events.clear();
                            for (final SchoolEventModel event : (List<SchoolEventModel>) events) {
                                // Single-day events are detected by equal BS date strings and
                                // added unchanged, keeping their original AD times.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(event.getFromDateBS(), event.getToDateBS())) {
                                    upcomingAdapter.events.add(event);
                                }
                                else {
                                    // a multi-day event gets one entry per day
                                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    final Date startDate;
                                    final Date endDate;
                                    try {
                                        startDate = formatter.parse(event.getFromDateAD());
                                        endDate = formatter.parse(event.getToDateAD());
                                    } catch (ParseException e) {
                                        // A date string that does not match the pattern aborts
                                        // onChanged with the ParseException. Entries already added
                                        // stay in the list, and notifyDataSetChanged is not
                                        // reached.
                                        throw rethrow(e);
                                    }
                                    final Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(startDate);
                                    // The end day is inclusive, whatever the times of day. A start
                                    // and an end two days later give three entries. An end before
                                    // the start gives none, so that event disappears.
                                    final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                                    // Days are compared as yyyy-MM-dd strings, which sort
                                    // correctly because every field is zero-padded. For example, a
                                    // start at 18:00 and an end at 09:00 the next day give two
                                    // entries, although they are less than a day apart.
                                    while (day.format(calendar.getTime()).compareTo(day.format(endDate)) <= 0) {
                                        final String date = formatter.format(calendar.getTime());
                                        // Each per-day copy uses that day's timestamp, carrying
                                        // the start's time of day, as both of its AD dates, so the
                                        // adapter shows it as a single date. The BS dates stay
                                        // those of the whole event, and the last two fields are
                                        // empty.
                                        final SchoolEventModel dayEvent = new SchoolEventModel(event.getHolidayEvent(), event.getEventType(), event.getName(), event.getDescription(), date, date, event.getFromDateBS(), event.getToDateBS(), event.getForClass(), event.getColorCode(), event.getImagePath(), event.getRemaining(), event.getAtTime(), "", "");
                                        upcomingAdapter.events.add(dayEvent);
                                        // The time of day carries over, so
                                        // the days are compared without it.
                                        calendar.add(Calendar.DATE, 1);
                                    }
                                }
                            }
                            // The adapter is notified once, after the whole rebuild, rather than
                            // after each added entry.
                            upcomingAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the checked exception propagates
        // unchanged. The RuntimeException return type lets the caller write throw, so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
