/*
 * Turns a click on one of the pre-login dashboard tiles into a navigation call. The index fixed at
 * construction picks the destination, and the fragment supplies the NavController. Every branch
 * navigates with no arguments and no navigation options.
 */
package dynamic.school.ui.prelogin.prelogindashboard;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dynamic.school.re.zisHetPip2.R;

public final class DashboardClickListener implements View.OnClickListener {
    public final PreLoginDashboardFragment fragment;
    public final int index;

    public DashboardClickListener(final PreLoginDashboardFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens contact, 1 the rules and 2 the login screen. Any other index, negative
        // ones included, falls through to the notice board, so a new tile needs its own case
        // before default.
        switch (this.index) {
            case 0: {
                // The controller is looked up from the fragment on each click, and the lookup
                // throws if the fragment no longer has a navigation host.
                final NavController navController = NavHostFragment.findNavController(this.fragment);
                final int id = R.id.preLoginDashboardToContact;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 1: {
                final NavController navController = NavHostFragment.findNavController(this.fragment);
                final int id = R.id.preLoginDashboardToRules;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 2: {
                final NavController navController = NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginHomeFragment_to_loginFragment2;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            default: {
                final NavController navController = NavHostFragment.findNavController(this.fragment);
                final int id = R.id.noticeBoardFragment;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
        }
    }
}
