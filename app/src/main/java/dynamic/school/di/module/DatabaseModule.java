package dynamic.school.di.module;

/** The app's database module: its provider is DataProviderFactory. The int is the id it was built with and has no other use. */
public final class DatabaseModule {
  public final int id;

  public DatabaseModule(int id) {
    this.id = id;
  }
}
