/*
 * Keeps MainActivity's bottom navigation and app bar in step with the current navigation
 * destination, using the mapping that kind selects. kind 0 covers teacher-side destinations: some
 * show the bar, some hide it, and a few also flatten the action bar or hide the toolbar, while
 * unlisted destinations change nothing. Any other kind shows the bar only on the three dashboard
 * destinations and hides it everywhere else.
 */
package dynamic.school.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dynamic.school.re.zisHetPip2.R;

public final class MainNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavDestinationListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    public final int kind;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        // Every branch of the kind 0 switch returns, so it never falls through into the default
        // mapping.
        switch (kind){
            case 0:
                MainActivity activity = this.activity;
                ViewGroup viewGroup = null;

                int id = navDestination.getId();
                switch (id) {
                    // These tabs show the bottom bar and drop the action bar's elevation to zero,
                    // which removes its shadow over their content.
                    case R.id.teacherProfileFragment:
                    case R.id.onlineClassListFragment:
                    case R.id.fragmentNotifications:
                    case R.id.fragmentTeacherLibrary:
                        activity.setBottomNavVisible(true);
                        activity.getSupportActionBar().setElevation(0.0F);
                        return;
                    // The toolbar is hidden while the bottom bar stays; no branch in this listener
                    // makes the toolbar visible again.
                    case R.id.fragmentTeacherComplaintAndFeedback:
                        ViewGroup toolbar = activity.toolbar;
                        if (toolbar != null) {
                            viewGroup = toolbar;
                        }

                        viewGroup.setVisibility(View.GONE);
                        activity.setBottomNavVisible(true);
                        return;
                    case R.id.teacherHomeFragment:
                        activity.setBottomNavVisible(false);
                        return;
                    case R.id.listOfLessons:
                    case R.id.fragmentTeacherAddLesson:
                    case R.id.fragmentTeacherLmsDetail:
                    case R.id.teacherLmsFragment:
                    case R.id.homeworkDetailsListFragment:
                    case R.id.fragmentResultSummary:
                    case R.id.markEntryFragment:
                    case R.id.addAttendanceFragment:
                    case R.id.addHomeworkFragment:
                        activity.setBottomNavVisible(false);
                        return;
                    case R.id.leaveRequestListFragment:
                    case R.id.timeTableFragment:
                    case R.id.classWiseAttSummaryFragment:
                    case R.id.leaveRequestFragment:
                    case R.id.settingFragment:
                    case R.id.eventCalendarFragment:
                    case R.id.updatePasswordFragment:
                    case R.id.homeworkSummaryFragment:
                    case R.id.loginFragment:
                    case R.id.questionnaireFragment:
                    case R.id.onlineExamListFragment:
                    case R.id.studentProfileFragment:
                    case R.id.examDetailsFragment:
                        activity.setBottomNavVisible(true);
                        return;
                    // Unlisted teacher destinations keep the bar and elevation as they were, so a
                    // hidden bar stays hidden.
                    default:
                        return;
                }
            default:

                // Here every destination sets the bar one way or the other, so the last screen's
                // state never carries over.
                MainActivity mainActivity = this.activity;
                switch (navDestination.getId()) {
                    case R.id.dashboard1Fragment:
                    case R.id.dashboard2Fragment:
                    case R.id.dashboard3Fragment:

                        mainActivity.setBottomNavVisible(true);

                        return;
                }
                mainActivity.setBottomNavVisible(false);
        }
    }
}
