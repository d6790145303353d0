/*
 * Wraps the Application handed to its constructor so ModuleProviderFactory's default branch can
 * return it.
 */
package dynamic.school.di.module;

import android.app.Application;

/** Provides the application (ModuleProviderFactory). */
public final class AppModule {
  public final Application application;

  public AppModule(Application application) {
    this.application = application;
  }
}
