package ch.qos.logback.core.net.ssl;

/** The app's preference module: its provider is DataProviderFactory. The int is the id it was built with and has no other use. */
public final class a_2 {
  public final int id;

  public a_2(int id) {
    this.id = id;
  }
}
