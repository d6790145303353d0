/*
 * Handles resource updates for MainActivity, and kind picks the branch: 0 reacts to the banner
 * fetch, and any other value reacts to the running-class list. On banner success it reads banners
 * from the repository's database, sorts them and asks the activity to show each one that is due;
 * on error it logs the message. On running-class success it takes the first class and observes a
 * live data block built from its tranId and the view model. The results go to a
 * JoinRunningClassObserver together with that class.
 */
package dynamic.school.ui;

import androidx.lifecycle.Observer;

import dynamic.school.data.model.commonmodel.BannerModel;
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MainActivityDataObserver implements Observer {
  public final MainActivity activity;

  public MainActivityDataObserver(MainActivity mainActivity, int kind) {
    this.kind = kind;
    this.activity = mainActivity;
  }

  public final int kind;

  @Override
  public final void onChanged(Object t) {
    switch (kind){
      case 0: {
        MainActivity activity = this.activity;

        Resource result = (Resource) t;
        Resource.Status status = result.getStatus();
        switch (status){
          case SUCCESS:{
            MainViewModel viewModel = activity.viewModel;

            // The emitted data is not read; the banner list comes from the repository's database
            // copy.
            List<BannerModel> banners = viewModel.getRepository().getBannerListFromDb();
            List<BannerModel> sortedBanners = CollectionsKt.sortedWith(banners, new BannerOrderComparator<>());

            // With the descending sort, order numbers 1, 3, 2 are shown as 3, 2, 1; a
            // display-each-time banner is shown even when it was already shown.
            for (BannerModel banner : sortedBanners) {
              if (banner.getDisplayEachTime()) {
                activity.showBannerDialog(banner);
              } else if (!banner.isAlreadyShow()) {
                activity.showBannerDialog(banner);
              }
            }

            return;
          }
          case ERROR:{
            timber.log.Timber.Forest tree = timber.log.Timber.Forest;
            AppException exception = result.getException();

            String message = exception == null ? null : exception.getMessage();
            String text = "error in receiving banner " + message;
            tree.e(text);

            return;
          }
          default:
            return;
        }
      }
      default: {
        MainActivity activity = this.activity;
        Resource result = (Resource) t;
        Resource.Status status = result.getStatus();
        switch (status){
          case SUCCESS:{
            Collection data = (Collection) result.getData();
            boolean isEmpty;
            // Null and empty data both count as empty, so nothing starts without at least one
            // class.
            if (data != null &&
                !data.isEmpty()) {
              isEmpty = false;
            } else {
              isEmpty = true;
            }

            if (!isEmpty) {
              RunningClassModel onlineClassModel = (RunningClassModel) ((List) result.getData()).get(0);
              MainViewModel viewModel = activity.viewModel;
              int tranId = onlineClassModel.getTranId();
              Objects.requireNonNull(viewModel);
              // The block runs while the activity's lifecycle is active and is cancelled 5000 ms
              // after its last observer goes away.
              androidx.lifecycle.CoroutineLiveDataKt.liveData(
                  kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                  5000L,
                  new JoinWithinIntervalCheck(tranId, viewModel, null)
              ).observe(activity, new JoinRunningClassObserver(
                   activity,
                   onlineClassModel
              ));
            }

            return;
          }
          // Any other status, errors included, is ignored for running classes.
          default:
            return;
        }
      }
    }
  }
}
