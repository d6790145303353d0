package dynamic.school.ui.student.onlineexam.examsummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The MCQ summary rows' click callback: the rows have nothing to open, so it does nothing. */
public final class McqItemClickCallback implements Function0<Unit> {

    public static final McqItemClickCallback INSTANCE = new McqItemClickCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
