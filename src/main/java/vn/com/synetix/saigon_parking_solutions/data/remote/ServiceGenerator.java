/*
 * Holds one Retrofit instance built in the constructor and hands out service objects created from
 * it, so every service shares its client, cookie jar, converter and base URL.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote;

import com.google.gson.Gson;

import java.net.CookieHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;

/**
 * Builds the Retrofit services of the parking service, whose base URL is the service-URL setting.
 * The session cookie goes through the CookieHandler that CookieUtil installs.
 */
@Singleton
public class ServiceGenerator {

    private final Retrofit retrofit;

    @Inject
    public ServiceGenerator(Gson gson) {
        // CookieHandler.getDefault() is read once here, so a handler installed after this
        // generator is built is not seen by its client.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(CookieHandler.getDefault()))
                .build();
        // Gson parses answers into the dto classes, and the RxJava 2 adapter is what lets
        // ParkingService methods return Single.
        retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.service_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call makes a new service proxy, but all proxies share the same Retrofit setup.
     */
    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
