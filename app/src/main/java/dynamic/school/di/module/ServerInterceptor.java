/*
 * Rewrites each request of the main client just before it goes out: BranchCode always, AppConfig's
 * web URL as scheme, host and path prefix when it parses, and a Bearer token from the stored
 * login. Both are read afresh per request, so a new address or sign-in needs no new client.
 */
package dynamic.school.di.module;

import com.google.gson.Gson;

import dynamic.school.base.AppConfig;
import dynamic.school.data.local.sharedpreference.Preference;
import dynamic.school.data.model.LoginResponseModel;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's interceptor on the main client: sends each request to the server of the
 * pref_key_web_url setting, with the branch code and the signed-in user's token.
 */
public final class ServerInterceptor implements Interceptor {
  public final Preference preference;

  public ServerInterceptor(Preference preference) {
    this.preference = preference;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder().header("BranchCode", AppConfig.INSTANCE.getBranchCode());
    // An unparsable web URL leaves the request on the Retrofit base address.
    HttpUrl server = HttpUrl.parse(AppConfig.INSTANCE.getWebUrl());
    if (server != null) {
      String basePath = server.encodedPath().endsWith("/") ? server.encodedPath() : server.encodedPath() + "/";
      // Example: web URL path /api and request path /v1/login give /api/v1/login, query kept.
      builder.url(server.newBuilder()
          .encodedPath(basePath + request.url().encodedPath().substring(1))
          .encodedQuery(request.url().encodedQuery())
          .build());
    }
    String loginResponse = preference.getLoginResponse();
    if (loginResponse != null && !loginResponse.isEmpty()) {
      LoginResponseModel user = new Gson().fromJson(loginResponse, LoginResponseModel.class);
      if (user.getAccessToken() != null) {
        builder.header("Authorization", "Bearer " + user.getAccessToken());
      }
    }
    return chain.proceed(builder.build());
  }
}
