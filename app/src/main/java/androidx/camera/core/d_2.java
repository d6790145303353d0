package androidx.camera.core;

/** The app's database module: its provider is DataProviderFactory. The int is the id it was built with and has no other use. */
public final class d_2 {
  public final int id;

  public d_2(int id) {
    this.id = id;
  }
}
