package dynamic.school.di.module;

/** The app's network module: its provider is RetrofitServiceFactory. The int is the id it was built with and has no other use. */
public final class NetworkModule {
  public final int id;

  public NetworkModule(int id) {
    this.id = id;
  }
}
