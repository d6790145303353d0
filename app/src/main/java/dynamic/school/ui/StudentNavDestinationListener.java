/*
 * Shows or hides MainActivity's bottom navigation for student destinations. A true hideNavigation
 * flag hides the bar on every destination; otherwise, listed destinations show or hide it and
 * unlisted ones leave it as it was.
 */
package dynamic.school.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dynamic.school.re.zisHetPip2.R;

public final class StudentNavDestinationListener implements NavController.OnDestinationChangedListener {
	public final boolean hideNavigation;
	public final MainActivity activity;

	public StudentNavDestinationListener(boolean hideNavigation, MainActivity mainActivity) {
		this.hideNavigation = hideNavigation;
		this.activity = mainActivity;
	}

	@Override
	public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
		boolean isHideNavigation = hideNavigation;
		MainActivity activity = this.activity;

		// The flag is checked before the destination, so no destination can bring the bar back
		// while it is set.
		if (isHideNavigation) {
			activity.setBottomNavVisible(false);
			return;
		}

		int id = destination.getId();
		switch (id) {
			case R.id.myTodoList: {
				activity.setBottomNavVisible(true);
				return;
			}
			case R.id.lmsDetailFragment:
			case R.id.studentHomeFragment:
			case R.id.stdUpcomingOnlineClasses:
			case R.id.stdPastOnlineClasses:
			case R.id.stdMissedOnlineClasses:
			case R.id.studentAddLeaveRequestFragment:
			case R.id.questionnaireFragment:
			case R.id.studentComplaintsListFragment:
				activity.setBottomNavVisible(false);
				return;
			case R.id.studentLeaveList:
			case R.id.fragmentNotifications:
			case R.id.performanceFragment:
			case R.id.fragmentStudentEventCalendar:
				activity.setBottomNavVisible(true);
				return;
			// This case falls through to default, which only breaks, so it just shows the bar like
			// the cases above.
			case R.id.stdOnlineClasses: {
				activity.setBottomNavVisible(true);
			}
			default:
				break;
		}
	}
}
