/*
 * Shows the splash layout with a fixed version label and pulls the preference store, database DAO
 * and API service from the app's DI component. After 500 ms it hands control to SplashNextStep.
 * launchIntentAndFinish starts whatever intent is stored in the intent field and then closes the
 * splash.
 */
package dynamic.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import dynamic.school.MyApp;
import dynamic.school.base.BaseActivity;
import dynamic.school.data.local.database.DbDao;
import dynamic.school.data.local.sharedpreference.Preference;
import dynamic.school.data.remote.apiService.ApiService;
import dynamic.school.di.AppComponentImpl;
import dynamic.school.re.zisHetPip2.R;

public final class SplashScreenActivity extends BaseActivity {
  public Preference preference;
  public DbDao dbDao;
  public ApiService apiService;

  public static final int DEFAULT_VALUE = 0;

  /**
   * Returns null until onCreate has filled the field from the DI component.
   */
  public final Preference getPreference() {
    Preference preference = this.preference;
    if (preference == null) {
      return null;
    }

    return preference;
  }

  public Intent intent;

  public final void launchIntentAndFinish() {
    Intent intent = this.intent;
    startActivity(intent == null ? null : intent);
    // Finishing destroys the splash, so pressing Back on the next screen does not return here.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);

    TextView view = findViewById(R.id.tvVersion);

    view.setText("Version 23.0.3.19");

    AppComponentImpl component = (AppComponentImpl) MyApp.getDiComponent();
    this.preference = component.preferenceProvider.get();
    this.dbDao = component.dbDaoProvider.get();
    this.apiService = component.apiServiceProvider.get();

    new Handler().postDelayed(new SplashNextStep(this), 500L);
  }
}
