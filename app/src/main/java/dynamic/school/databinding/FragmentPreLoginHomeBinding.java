package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_pre_login_home.xml. */
public class FragmentPreLoginHomeBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.carousel, 1);
    sViewsWithIds.put(R.id.btnDashboard, 2);
    sViewsWithIds.put(R.id.btnLogin, 3);
    sViewsWithIds.put(R.id.btnRegistration, 4);
    sViewsWithIds.put(R.id.btnNotices, 5);
    sViewsWithIds.put(R.id.btnEvents, 6);
    sViewsWithIds.put(R.id.visionTitle, 7);
    sViewsWithIds.put(R.id.visionImage, 8);
    sViewsWithIds.put(R.id.visionWebView, 9);
    sViewsWithIds.put(R.id.founderRecycler, 10);
    sViewsWithIds.put(R.id.founderTabs, 11);
    sViewsWithIds.put(R.id.eventRecycler, 12);
    sViewsWithIds.put(R.id.noticeRecycler, 13);
    sViewsWithIds.put(R.id.upcomingRecycler, 14);
  }

  @NonNull public final ViewFlipper carousel;
  @NonNull public final MaterialButton btnDashboard;
  @NonNull public final MaterialButton btnLogin;
  @NonNull public final MaterialButton btnRegistration;
  @NonNull public final MaterialButton btnNotices;
  @NonNull public final MaterialButton btnEvents;
  @NonNull public final TextView visionTitle;
  @NonNull public final ImageView visionImage;
  @NonNull public final WebView visionWebView;
  @NonNull public final ViewPager founderRecycler;
  @NonNull public final TabLayout founderTabs;
  @NonNull public final ViewPager eventRecycler;
  @NonNull public final RecyclerView noticeRecycler;
  @NonNull public final RecyclerView upcomingRecycler;

  public FragmentPreLoginHomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
  }

  private FragmentPreLoginHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    carousel = (ViewFlipper) bindings[1];
    btnDashboard = (MaterialButton) bindings[2];
    btnLogin = (MaterialButton) bindings[3];
    btnRegistration = (MaterialButton) bindings[4];
    btnNotices = (MaterialButton) bindings[5];
    btnEvents = (MaterialButton) bindings[6];
    visionTitle = (TextView) bindings[7];
    visionImage = (ImageView) bindings[8];
    visionWebView = (WebView) bindings[9];
    founderRecycler = (ViewPager) bindings[10];
    founderTabs = (TabLayout) bindings[11];
    eventRecycler = (ViewPager) bindings[12];
    noticeRecycler = (RecyclerView) bindings[13];
    upcomingRecycler = (RecyclerView) bindings[14];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentPreLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pre_login_home, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
