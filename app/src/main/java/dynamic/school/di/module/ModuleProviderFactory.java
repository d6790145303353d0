/*
 * One Provider class serving three objects, picked in get() by providerId. The AppModule
 * constructor sets -1, which falls to the default branch and returns the Application; the
 * ServiceModule constructor keeps only its selector.
 */
package dynamic.school.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/** The application (from AppModule), or by selector 0 Gson and 1 the logging interceptor. */
public final class ModuleProviderFactory implements Provider {
  public final int providerId;

  public final AppModule appModule;

  public ModuleProviderFactory(AppModule appModule) {
    this.providerId = -1;
    this.appModule = appModule;
  }

  public ModuleProviderFactory(ServiceModule serviceModule, int providerId) {
    this.providerId = providerId;
    this.appModule = null;
  }

  @Override
  public Object get() {
    switch (providerId) {
      case 0:
        return new Gson();
      case 1: {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
      }
      default:
        // Any id but 0 or 1 lands here and reads appModule, which the ServiceModule constructor
        // leaves null.
        return appModule.application;
    }
  }
}
