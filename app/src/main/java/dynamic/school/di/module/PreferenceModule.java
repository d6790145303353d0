package dynamic.school.di.module;

/** The app's preference module: its provider is DataProviderFactory. The int is the id it was built with and has no other use. */
public final class PreferenceModule {
  public final int id;

  public PreferenceModule(int id) {
    this.id = id;
  }
}
