package dynamic.school.di.module;

import android.app.Application;

import androidx.camera.core.d_2;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ch.qos.logback.core.net.ssl.a_2;

import dynamic.school.data.local.database.AppDatabase;
import dynamic.school.data.local.database.DbDao;
import dynamic.school.data.local.sharedpreference.Preference;

import java.util.Objects;

import javax.inject.Provider;

// Data Providers (Local DB/Shared Preferences)
public final class DataProviderFactory implements Provider {
  /**
   * Fixed by which constructor runs: 1 for an a_2 source (Preference) and 0 for a d_2 source
   * (DbDao). The casts in get() therefore always match the stored source.
   */
  public final int providerId;

  public final Object source;

  public final Provider<Application> applicationProvider;

  public DataProviderFactory(a_2 source, Provider<Application> applicationProvider) {
    this.providerId = 1;
    this.source = source;
    this.applicationProvider = applicationProvider;
  }

  public DataProviderFactory(d_2 source, Provider<Application> applicationProvider) {
    this.providerId = 0;
    this.source = source;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    switch (providerId) {
    case 0: {
      d_2 module = (d_2) source;
      Application application = applicationProvider.get();
      Objects.requireNonNull(module);
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "AppDatabase");
      builder.allowMainThreadQueries();
      builder.fallbackToDestructiveMigration();
      // Each call builds a new AppDatabase and returns its dao. A null dao fails with the message
      // below instead of being handed out.
      DbDao dao = builder.build().dbDao();
      Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      return dao;
    }
    default: {
      a_2 module = (a_2) source;
      Application application = applicationProvider.get();
      Objects.requireNonNull(module);
      return new Preference(application.getApplicationContext());
    }
    }
  }
}
