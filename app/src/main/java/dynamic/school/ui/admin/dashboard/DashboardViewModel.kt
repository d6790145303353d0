/*
 * Adds nothing to BaseViewModel; the dashboard sets its API and database by hand.
 */
package dynamic.school.ui.admin.dashboard

import dynamic.school.ui.common.BaseViewModel

class DashboardViewModel : BaseViewModel()
