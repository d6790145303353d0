/*
 * Routes each pre-login home button to its screen, with the index given at construction picking
 * the destination. The owning fragment supplies the NavController and, for some buttons, its view
 * binding. Two branches pass arguments in a Bundle, and the rest navigate bare. The buttons that
 * leave for login or registration first halt the home carousel's automatic flipping.
 */
package dynamic.school.ui.prelogin.preloginhome;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import dynamic.school.databinding.FragmentPreLoginHomeBinding;
import dynamic.school.re.zisHetPip2.R;

public final class PreLoginClickListener implements View.OnClickListener {
    public final PreLoginFragment fragment;
    public final int index;

    public PreLoginClickListener(final PreLoginFragment fragment, final int index) {
        this.index = index;
        switch (index) {
            default: {
                this.fragment = fragment;
                break;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the home fragment, 1 to login, 2 to registration in a web view, 3 to the
        // vision page, 4 to the notice board and 5 to settings. Any other index goes to the event
        // calendar.
        switch (this.index) {
            case 0: {
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_preLoginHomeFragment;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 1: {
                // Reads the fragment's binding at click time, so the click must arrive while the
                // fragment's view exists. The carousel is stopped before leaving the screen.
                FragmentPreLoginHomeBinding binding = this.fragment.binding;
                binding.carousel.stopFlipping();
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_loginFragment2;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 2: {
                FragmentPreLoginHomeBinding binding = this.fragment.binding;
                binding.carousel.stopFlipping();
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_webViewFragment;
                // The toolbar title is resolved from string resources at click time, so it follows
                // the current locale.
                final String title = this.fragment.getString(R.string.registration);
                final Bundle bundle = new Bundle();
                // The keys url and toolbarTitle must match the argument names the web view
                // destination reads.
                bundle.putString("url", "https://portal.example//Home/Registration");
                bundle.putString("toolbarTitle", title);
                navController.navigate(id, bundle, null);
                break;
            }
            case 3: {
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_preLoginVisionFragment;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 4: {
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.noticeBoardFragment;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            case 5: {
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_settingFragment;
                final Bundle bundle = null;
                navController.navigate(id, bundle, null);
                break;
            }
            default: {
                final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                final int id = R.id.action_preLoginFragment_to_eventCalendarFragment;
                // The calendar opens with eventType 0 and a literal English title that bypasses
                // string resources, so this title is never translated.
                final Bundle bundle = new Bundle();
                bundle.putInt("eventType", 0);
                String title = "Upcoming Event";
                bundle.putString("toolbarTitle", title);
                navController.navigate(id, bundle, null);
                break;
            }
        }
    }
}
