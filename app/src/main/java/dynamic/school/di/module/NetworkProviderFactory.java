package dynamic.school.di.module;

import com.google.gson.Gson;

import dynamic.school.data.local.sharedpreference.Preference;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * By selector: 0 the payment client, 1 the Khalti Retrofit, 2 the RazorPay Retrofit, 3 the main
 * Retrofit, 4 the main client's server interceptor.
 */
public final class NetworkProviderFactory implements Provider {
  public final int providerId;

  public final Provider first;

  public final Provider second;

  public NetworkProviderFactory(ServiceModule module, Provider first, Provider second, int providerId) {
    this.providerId = providerId;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object get() {
    switch (providerId) {
      case 0:
        return new OkHttpClient.Builder().addInterceptor((HttpLoggingInterceptor) first.get()).build();
      case 1:
        return retrofit("https://khalti.com/api/v2/");
      case 2:
        return retrofit("https://api.razorpay.com/v1/");
      case 3:
        // The real address is the pref_key_web_url setting, put in by ServerInterceptor on every request.
        return retrofit("http://localhost/");
      default:
        return new ServerInterceptor((Preference) second.get());
    }
  }

  private Retrofit retrofit(String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client((OkHttpClient) second.get())
        .addConverterFactory(GsonConverterFactory.create((Gson) first.get()))
        .build();
  }
}
