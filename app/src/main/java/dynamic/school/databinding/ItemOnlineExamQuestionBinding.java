package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_online_exam_question.xml. */
public class ItemOnlineExamQuestionBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvQuestionNo, 1);
    sViewsWithIds.put(R.id.tvQuestion, 2);
    sViewsWithIds.put(R.id.btnViewQuestion, 3);
    sViewsWithIds.put(R.id.tvAnswerStatus, 4);
    sViewsWithIds.put(R.id.wholeLL, 5);
    sViewsWithIds.put(R.id.rvOptions, 6);
    sViewsWithIds.put(R.id.layoutSubjective, 7);
    sViewsWithIds.put(R.id.rvAttachments, 8);
    sViewsWithIds.put(R.id.btnSubmitAnswer, 9);
  }

  @NonNull public final TextView tvQuestionNo;
  @NonNull public final TextView tvQuestion;
  @NonNull public final TextView btnViewQuestion;
  @NonNull public final TextView tvAnswerStatus;
  @NonNull public final LinearLayout wholeLL;
  @NonNull public final RecyclerView rvOptions;
  @NonNull public final FrameLayout layoutSubjective;
  @NonNull public final RecyclerView rvAttachments;
  @NonNull public final Button btnSubmitAnswer;

  public ItemOnlineExamQuestionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private ItemOnlineExamQuestionBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvQuestionNo = (TextView) bindings[1];
    tvQuestion = (TextView) bindings[2];
    btnViewQuestion = (TextView) bindings[3];
    tvAnswerStatus = (TextView) bindings[4];
    wholeLL = (LinearLayout) bindings[5];
    rvOptions = (RecyclerView) bindings[6];
    layoutSubjective = (FrameLayout) bindings[7];
    rvAttachments = (RecyclerView) bindings[8];
    btnSubmitAnswer = (Button) bindings[9];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemOnlineExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_online_exam_question, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
