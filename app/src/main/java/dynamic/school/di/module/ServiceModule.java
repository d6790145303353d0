package dynamic.school.di.module;

/** Provides Gson, the HTTP clients and the Retrofit instances (its factories hold the code). */
public final class ServiceModule {
}
