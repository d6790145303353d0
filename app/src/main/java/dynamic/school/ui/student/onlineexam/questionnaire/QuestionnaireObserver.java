/*
 * One Observer class serves three LiveData streams of the questionnaire screen, chosen by the type
 * given at construction. Type 0 handles the submit response: it closes the progress dialog,
 * navigates when the server reports success and shows the message. Type 1 counts answer states per
 * status, writes the four counters and makes each label jump to its first question. Any other type
 * receives the question list: it builds the pager, stores the question total, derives one status
 * per question from its submit type and hands a copy to the view model.
 */
package dynamic.school.ui.student.onlineexam.questionnaire;

import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import dynamic.school.data.enums.AnswerStatus;
import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamAnswerStatusModel;
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.databinding.FragmentQuestionnaireBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.admin.studentlist.all.ClickActionListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class QuestionnaireObserver implements Observer {

    /**
     * Fixed at construction; 0 and 1 pick their branches, and every other value falls through to
     * the question-list branch.
     */
    public final int type;
    public final QuestionnaireFragment fragment;

    /**
     * With a null group the label's listener is set to null, so tapping a status with no questions
     * does nothing. Otherwise the listener carries the first entry of the group and the open
     * function.
     */
    private static void link(FragmentQuestionnaireBinding binding, TextView label, List<OnlineExamAnswerStatusModel> group) {
        Function1<OnlineExamAnswerStatusModel, Unit> open = status -> {
            // getIndex is the question's position in the list, so it maps straight to the pager
            // page.
            binding.viewPagerQuestions.setCurrentItem(status.getIndex());
            return Unit.INSTANCE;
        };
        label.setOnClickListener(group == null ? null : new ClickActionListener(open, group.get(0)));
    }

    public QuestionnaireObserver(QuestionnaireFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * value is cast without checks, so each instance must be observed only on the stream that
     * matches its type.
     */
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        fragment.dismissProgressDialog();
                        // The app only navigates when the server reports success. The toast below
                        // is shown in both cases, and also for a reply without data.
                        if (resource.getData() != null && ((ApiCommonResponseModel) resource.getData()).isSuccess()) {
                            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                            Pair[] pairs = new Pair[1];
                            pairs[0] = new Pair<>("examModel", fragment.getExamModel());
                            navController.navigate(
                                    R.id.action_examDetailsFragment_to_questionnaireFragment,
                                    androidx.core.os.BundleKt.bundleOf(pairs),
                                    null
                            );
                        }
                        // Data is read again after navigating, so a missing reply body yields a
                        // null message rather than an exception.
                        ApiCommonResponseModel data = (ApiCommonResponseModel) resource.getData();
                        String message = data != null ? data.getMsg() : null;
                        fragment.showToast(String.valueOf(message));
                        break;
                    }
                    case ERROR: {
                        fragment.dismissProgressDialog();
                        // Errors from the submit call are only logged; no toast is shown for them.
                        AppException exception = resource.getException();
                        String message = exception != null ? exception.getMessage() : null;
                        Timber.Forest.e("submit answer error: " + message + ' ');
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                // Example: [PENDING 0, ANSWERED 1, PENDING 2] gives ANSWERED [1] and PENDING [0,
                // 2], so the labels read "Answered: 1", "Reported: 0", "Skipped: 0" and "Pending:
                // 2".
                List<OnlineExamAnswerStatusModel> statusList = (List<OnlineExamAnswerStatusModel>) value;
                // Group the answer states by status, keeping their order.
                LinkedHashMap<AnswerStatus, List<OnlineExamAnswerStatusModel>> splitMap = new LinkedHashMap<>();
                for (OnlineExamAnswerStatusModel model : statusList) {
                    AnswerStatus status = model.getStatus();
                    // Statuses are enum keys, so equal statuses share one list and a null status
                    // forms its own group.
                    List<OnlineExamAnswerStatusModel> group = splitMap.get(status);
                    if (group == null) {
                        group = new ArrayList<>();
                        splitMap.put(status, group);
                    }
                    group.add(model);
                }
                FragmentQuestionnaireBinding binding = fragment.binding;
                Timber.Forest.d("obtained data " + statusList);
                // All counters are reset first, so a status missing from the new list shows 0
                // instead of its previous count.
                binding.tvAnsweredNo.setText("Answered: 0");
                binding.tvReportedNo.setText("Reported: 0");
                binding.tvSkippedNo.setText("Skipped: 0");
                binding.tvPendingNo.setText("Pending: 0");
                List<OnlineExamAnswerStatusModel> answeredStatusModel = splitMap.get(AnswerStatus.ANSWERED);
                if (answeredStatusModel != null) {
                    binding.tvAnsweredNo.setText("Answered: " + answeredStatusModel.size());
                }
                List<OnlineExamAnswerStatusModel> reportedStatusModel = splitMap.get(AnswerStatus.REPORTED);
                if (reportedStatusModel != null) {
                    binding.tvReportedNo.setText("Reported: " + reportedStatusModel.size());
                }
                List<OnlineExamAnswerStatusModel> skippedStatusModel = splitMap.get(AnswerStatus.SKIPPED);
                if (skippedStatusModel != null) {
                    binding.tvSkippedNo.setText("Skipped: " + skippedStatusModel.size());
                }
                List<OnlineExamAnswerStatusModel> pendingStatusModel = splitMap.get(AnswerStatus.PENDING);
                if (pendingStatusModel != null) {
                    binding.tvPendingNo.setText("Pending: " + pendingStatusModel.size());
                }
                // A status opens the first question that has it.
                link(binding, binding.tvAnsweredNo, answeredStatusModel);
                link(binding, binding.tvReportedNo, reportedStatusModel);
                link(binding, binding.tvSkippedNo, skippedStatusModel);
                link(binding, binding.tvPendingNo, pendingStatusModel);
                return;
            }
            default: {
                // Questions arrive as a Resource whose data is cast to a list of question models;
                // a null or empty list leaves the pager untouched.
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        Collection data = (Collection) resource.getData();
                        if (data != null && !data.isEmpty()) {
                            List<OnlineExamQuestionModel> questions = (List<OnlineExamQuestionModel>) resource.getData();
                            QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(
                                    fragment.requireFragmentManager(),
                                    questions,
                                    fragment,
                                    fragment.getExamModel().getExamSetupId()
                            );
                            fragment.binding.viewPagerQuestions.setAdapter(questionPagerAdapter);
                            // The pager's current item is stored in the fragment right after the
                            // new adapter is set.
                            fragment.currentPosition = fragment.binding.viewPagerQuestions.getCurrentItem();
                            // The offscreen limit equals the question count, so every page
                            // fragment is created and kept alive while the pager is shown.
                            fragment.binding.viewPagerQuestions.setOffscreenPageLimit(questions.size());
                            fragment.totalQuestions = questions.size();
                            FragmentQuestionnaireBinding binding = fragment.binding;
                            // The touch listener receives the whole binding, so it works on the
                            // current views of the screen.
                            binding.viewPagerQuestions.setOnTouchListener(new QuestionPagerTouchListener(binding));
                            // The status list is replaced rather than appended to, so a new
                            // delivery never keeps entries from an earlier list.
                            fragment.answerStatusList = new ArrayList<>();
                            int size = questions.size();
                            // Each question adds one entry carrying its own index. For submit
                            // types [4, 0, 2] the list becomes ANSWERED 0, PENDING 1, REPORTED 2.
                            for (int i = 0; i < size; i++) {
                                // Submit types: 2 reported, 3 skipped, 4 answered, anything else pending.
                                switch (questions.get(i).getSubmitType()) {
                                    case 2:
                                        fragment.answerStatusList.add(
                                                new OnlineExamAnswerStatusModel(AnswerStatus.REPORTED, i));
                                        break;
                                    case 3:
                                        fragment.answerStatusList.add(
                                                new OnlineExamAnswerStatusModel(AnswerStatus.SKIPPED, i));
                                        break;
                                    case 4:
                                        fragment.answerStatusList.add(
                                                new OnlineExamAnswerStatusModel(AnswerStatus.ANSWERED, i));
                                        break;
                                    default:
                                        fragment.answerStatusList.add(
                                                new OnlineExamAnswerStatusModel(AnswerStatus.PENDING, i));
                                        break;
                                }
                            }
                            Timber.Forest.d("status list is " + fragment.answerStatusList);
                            // The view model receives a separate list instance, so later changes
                            // to fragment.answerStatusList do not alter the list already passed
                            // on.
                            ArrayList<OnlineExamAnswerStatusModel> statusCopy = new ArrayList<>();
                            kotlin.collections.CollectionsKt.toCollection(fragment.answerStatusList, statusCopy);
                            fragment.viewModel.updateAnswerStatus(statusCopy);
                        }
                        break;
                    }
                    case ERROR: {
                        // A load failure is shown as a short toast using the exception message.
                        AppException exception = resource.getException();
                        Toast.makeText(
                                fragment.requireActivity(),
                                String.valueOf(exception != null ? exception.getMessage() : null),
                                Toast.LENGTH_SHORT
                        ).show();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

}
