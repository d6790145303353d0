package dynamic.school.ui.prelogin.preloginhome;

/**
 * ErrorLogObserver under the name the teacher profile editor uses: the permanent-address update
 * result is the teacher-profile error logger.
 */
public final class PreLoginObservers {
    public static final ErrorLogObserver PERMANENT_ADDRESS_RESULT = ErrorLogObserver.TEACHER_PROFILE_LOGGER;

    private PreLoginObservers() {
    }
}
