/*
 * Observes Resource values and writes failures to the Timber log, with the index chosen at
 * construction picking the behavior. Three shared instances are created once in the static block.
 * Each holds only its index, so one instance can observe any number of sources.
 */
package dynamic.school.ui.prelogin.preloginhome;

import androidx.lifecycle.Observer;

import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import timber.log.Timber;

public final class ErrorLogObserver implements Observer {
    public final int index;
    public static final ErrorLogObserver PRELOGIN_LOGGER;
    public static final ErrorLogObserver STUDENT_PROFILE_LOGGER;
    public static final ErrorLogObserver TEACHER_PROFILE_LOGGER;

    public ErrorLogObserver(final int index) {
        this.index = index;
    }

    @Override
    public final void onChanged(final Object object) {
        // Index 0 only casts the value and logs nothing. Index 1 and every other index log each
        // ERROR status and ignore the rest.
        switch(this.index) {
            case 0:{
                // The cast still runs, so a value that is not a Resource throws ClassCastException
                // even in this branch.
                final Resource resource = (Resource)object;
                return;
            }
            case 1:{
                final Resource resource = (Resource)object;
                switch (resource.getStatus()) {
                    case ERROR: {
                        final Timber.Forest tree = Timber.Forest;
                        final StringBuilder sb = new StringBuilder().append("err: ");
                        final AppException exception = resource.getException();
                        // A missing exception or a missing message still logs, as the text err:
                        // null.
                        tree.e(sb.append(String.valueOf((exception == null) ? null : exception.getMessage())).toString());
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default:{
                final Resource resource = (Resource)object;
                switch (resource.getStatus()) {
                    case ERROR: {
                        final Timber.Forest tree = Timber.Forest;
                        final StringBuilder sb = new StringBuilder().append("err: ");
                        final AppException exception = resource.getException();
                        tree.e(sb.append(String.valueOf((exception == null) ? null : exception.getMessage())).toString());
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    static {
        // Indices 0, 1 and 2 map to the three named loggers, and loggers 1 and 2 behave
        // identically.
        PRELOGIN_LOGGER = new ErrorLogObserver(0);
        STUDENT_PROFILE_LOGGER = new ErrorLogObserver(1);
        TEACHER_PROFILE_LOGGER = new ErrorLogObserver(2);
    }
}
