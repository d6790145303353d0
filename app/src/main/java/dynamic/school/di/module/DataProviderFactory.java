/*
 * Supplies the app's local storage objects, either the Room-backed DbDao or a Preference,
 * depending on which constructor built the factory; both draw on the application from
 * applicationProvider.
 */
package dynamic.school.di.module;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dynamic.school.data.local.database.AppDatabase;
import dynamic.school.data.local.database.DbDao;
import dynamic.school.data.local.sharedpreference.Preference;

import java.util.Objects;

import javax.inject.Provider;

// Data Providers (Local DB/Shared Preferences)
public final class DataProviderFactory implements Provider {
  /**
   * Fixed by which constructor runs: 1 for a PreferenceModule source (Preference) and 0 for a DatabaseModule source
   * (DbDao). The casts in get() therefore always match the stored source.
   */
  public final int providerId;

  public final Object source;

  public final Provider<Application> applicationProvider;

  public DataProviderFactory(PreferenceModule source, Provider<Application> applicationProvider) {
    this.providerId = 1;
    this.source = source;
    this.applicationProvider = applicationProvider;
  }

  public DataProviderFactory(DatabaseModule source, Provider<Application> applicationProvider) {
    this.providerId = 0;
    this.source = source;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    switch (providerId) {
    case 0: {
      DatabaseModule module = (DatabaseModule) source;
      Application application = applicationProvider.get();
      Objects.requireNonNull(module);
      // Each call builds a new database named AppDatabase, and AppComponentImpl wraps this factory
      // in DoubleCheck so that happens once. Main-thread queries are allowed, and a schema change
      // without a migration drops and recreates the tables, losing stored rows.
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "AppDatabase");
      builder.allowMainThreadQueries();
      builder.fallbackToDestructiveMigration();
      DbDao dao = builder.build().dbDao();
      Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      return dao;
    }
    // Any providerId other than 0 lands here, and the constructors only ever set 1.
    default: {
      PreferenceModule module = (PreferenceModule) source;
      Application application = applicationProvider.get();
      Objects.requireNonNull(module);
      // Built on the application context, so the Preference keeps no shorter-lived context.
      return new Preference(application.getApplicationContext());
    }
    }
  }
}
