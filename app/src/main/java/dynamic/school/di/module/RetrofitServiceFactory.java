/*
 * Turns a Retrofit instance into one of three API service implementations, chosen by providerId;
 * the Retrofit comes from retrofitProvider on each get().
 */
package dynamic.school.di.module;

import dynamic.school.data.remote.apiService.ApiService;
import dynamic.school.data.remote.apiService.KhaltiApiService;
import dynamic.school.data.remote.apiService.RazorPayApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Inject Retrofit into API Factory
public final class RetrofitServiceFactory implements Provider {
  /**
   * 0 yields KhaltiApiService, 1 yields RazorPayApiService, and any other value yields ApiService;
   * AppComponentImpl passes 0, 1 and 2.
   */
  public final int providerId;

  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      int providerId) {
    this.providerId = providerId;
    // Every branch stores the same two values, so providerId only matters in get().
    switch (providerId) {
      case 1: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 2: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      default: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
    }
  }

  @Override
  public Object get() {
    switch (providerId) {
    case 0: {
      NetworkModule module = this.module;
      // The Retrofit is resolved before the module null check, so even a null module first causes
      // the Retrofit and its client to be built.
      Retrofit retrofit = retrofitProvider.get();
      Objects.requireNonNull(module);
      return retrofit.create(KhaltiApiService.class);
    }
    case 1: {
      NetworkModule module = this.module;
      Retrofit retrofit = retrofitProvider.get();
      Objects.requireNonNull(module);
      return retrofit.create(RazorPayApiService.class);
    }
    default: {
      NetworkModule module = this.module;
      Retrofit retrofit = retrofitProvider.get();
      Objects.requireNonNull(module);
      // Retrofit's create builds a new proxy on each call; reuse comes only from the DoubleCheck
      // wrapping done by the caller.
      return retrofit.create(ApiService.class);
    }
    }
  }
}
