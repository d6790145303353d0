package ch.qos.logback.core.net.ssl;

/** The app's network module: its provider is RetrofitServiceFactory. The int is the id it was built with and has no other use. */
public final class g_2 {
  public final int id;

  public g_2(int id) {
    this.id = id;
  }
}
