/*
 * A stateless singleton Kotlin () -> Int function; every invoke returns 0, boxed as an Integer.
 */
package dynamic.school.ui.student.onlineexam.examdetail;

import kotlin.jvm.functions.Function0;

/** Gives the screen's default flag, 0. */
public final class ExamDetailsLazyInitializer implements Function0<Integer> {

    public static final ExamDetailsLazyInitializer INSTANCE = new ExamDetailsLazyInitializer();

    @Override
    public Integer invoke() {
        return 0;
    }
}
