/*
 * Builds the OkHttpClient for the app's own API: each get() makes a new client with 30-second
 * connect and read timeouts and asks both interceptor providers for their current objects.
 */
package dynamic.school.di.module;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The main HTTP client: the server interceptor, then logging. */
public final class RetrofitClientFactory implements Provider<OkHttpClient> {
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<ServerInterceptor> serverInterceptorProvider;

  public RetrofitClientFactory(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ServerInterceptor> serverInterceptorProvider, Provider<Application> applicationProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.serverInterceptorProvider = serverInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return new OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(serverInterceptorProvider.get())
        .addInterceptor(loggingInterceptorProvider.get())
        .build();
  }
}
