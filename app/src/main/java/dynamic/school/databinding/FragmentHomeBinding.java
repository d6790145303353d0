package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_home.xml. */
public class FragmentHomeBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivUserPhoto, 1);
    sViewsWithIds.put(R.id.ivProfile, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.tvUserRole, 5);
    sViewsWithIds.put(R.id.ivGuide, 6);
    sViewsWithIds.put(R.id.tvSos, 7);
    sViewsWithIds.put(R.id.searchView, 8);
    sViewsWithIds.put(R.id.searchMessage, 9);
    sViewsWithIds.put(R.id.ivLetter, 10);
    sViewsWithIds.put(R.id.tvContactInfo, 11);
    sViewsWithIds.put(R.id.ivFile, 12);
    sViewsWithIds.put(R.id.tvRules, 13);
    sViewsWithIds.put(R.id.ivUser, 14);
    sViewsWithIds.put(R.id.tvLogin, 15);
    sViewsWithIds.put(R.id.card, 16);
    sViewsWithIds.put(R.id.btnSendNotification, 17);
    sViewsWithIds.put(R.id.btnSendSms, 18);
    sViewsWithIds.put(R.id.mbtnOnline, 19);
    sViewsWithIds.put(R.id.mbtnOffline, 20);
    sViewsWithIds.put(R.id.btnAttendance, 21);
    sViewsWithIds.put(R.id.btnTimetable, 22);
    sViewsWithIds.put(R.id.btnNotices, 23);
    sViewsWithIds.put(R.id.btnResults, 24);
    sViewsWithIds.put(R.id.btnComplaints, 25);
    sViewsWithIds.put(R.id.btnLeave, 26);
    sViewsWithIds.put(R.id.btnVideo, 27);
    sViewsWithIds.put(R.id.tvComplaintCount, 28);
    sViewsWithIds.put(R.id.tvHomeworkCount, 29);
    sViewsWithIds.put(R.id.tvAttendanceCount, 30);
    sViewsWithIds.put(R.id.recyclerView, 31);
    sViewsWithIds.put(R.id.rv, 32);
    sViewsWithIds.put(R.id.rvCards, 33);
    sViewsWithIds.put(R.id.rvMenu, 34);
  }

  @NonNull public final ImageView ivUserPhoto;
  @NonNull public final ImageView ivProfile;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvUserName;
  @NonNull public final TextView tvUserRole;
  @NonNull public final ImageView ivGuide;
  @NonNull public final TextView tvSos;
  @NonNull public final SearchView searchView;
  @NonNull public final TextView searchMessage;
  @NonNull public final ImageView ivLetter;
  @NonNull public final TextView tvContactInfo;
  @NonNull public final ImageView ivFile;
  @NonNull public final TextView tvRules;
  @NonNull public final ImageView ivUser;
  @NonNull public final TextView tvLogin;
  @NonNull public final CardView card;
  @NonNull public final MaterialButton btnSendNotification;
  @NonNull public final MaterialButton btnSendSms;
  @NonNull public final MaterialButton mbtnOnline;
  @NonNull public final MaterialButton mbtnOffline;
  @NonNull public final MaterialButton btnAttendance;
  @NonNull public final MaterialButton btnTimetable;
  @NonNull public final MaterialButton btnNotices;
  @NonNull public final MaterialButton btnResults;
  @NonNull public final MaterialButton btnComplaints;
  @NonNull public final MaterialButton btnLeave;
  @NonNull public final MaterialButton btnVideo;
  @NonNull public final TextView tvComplaintCount;
  @NonNull public final TextView tvHomeworkCount;
  @NonNull public final TextView tvAttendanceCount;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RecyclerView rv;
  @NonNull public final RecyclerView rvCards;
  @NonNull public final RecyclerView rvMenu;

  public FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 35, null, sViewsWithIds));
  }

  private FragmentHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    ivUserPhoto = (ImageView) bindings[1];
    ivProfile = (ImageView) bindings[2];
    tvName = (TextView) bindings[3];
    tvUserName = (TextView) bindings[4];
    tvUserRole = (TextView) bindings[5];
    ivGuide = (ImageView) bindings[6];
    tvSos = (TextView) bindings[7];
    searchView = (SearchView) bindings[8];
    searchMessage = (TextView) bindings[9];
    ivLetter = (ImageView) bindings[10];
    tvContactInfo = (TextView) bindings[11];
    ivFile = (ImageView) bindings[12];
    tvRules = (TextView) bindings[13];
    ivUser = (ImageView) bindings[14];
    tvLogin = (TextView) bindings[15];
    card = (CardView) bindings[16];
    btnSendNotification = (MaterialButton) bindings[17];
    btnSendSms = (MaterialButton) bindings[18];
    mbtnOnline = (MaterialButton) bindings[19];
    mbtnOffline = (MaterialButton) bindings[20];
    btnAttendance = (MaterialButton) bindings[21];
    btnTimetable = (MaterialButton) bindings[22];
    btnNotices = (MaterialButton) bindings[23];
    btnResults = (MaterialButton) bindings[24];
    btnComplaints = (MaterialButton) bindings[25];
    btnLeave = (MaterialButton) bindings[26];
    btnVideo = (MaterialButton) bindings[27];
    tvComplaintCount = (TextView) bindings[28];
    tvHomeworkCount = (TextView) bindings[29];
    tvAttendanceCount = (TextView) bindings[30];
    recyclerView = (RecyclerView) bindings[31];
    rv = (RecyclerView) bindings[32];
    rvCards = (RecyclerView) bindings[33];
    rvMenu = (RecyclerView) bindings[34];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
