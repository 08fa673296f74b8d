/*
 * Dagger bindings: Gson and LocalRepository are singletons, while each injection of
 * CompositeDisposable gets a new one, so disposables are not shared between the classes that
 * receive them.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import vn.com.synetix.saigon_parking_solutions.data.local.LocalRepository;

@Module
public class MainModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LocalRepository provideLocalRepository() {
        return new LocalRepository();
    }

    @Provides
    CompositeDisposable provideCompositeSubscription() {
        return new CompositeDisposable();
    }
}
