/*
 * Builds the object graph for MainComponent and uses it to fill the presenter field of each of
 * eight activity types. Construction runs builder() or create(), then Builder.build(), which makes
 * sure a MainModule exists and passes the builder to the private constructor; initialize() then
 * wires every Provider and MembersInjector once. Gson, ServiceGenerator and LocalRepository are
 * wrapped in ScopedProvider, so one instance of each is shared by everything this component
 * creates, while the other bindings go back to their factories on each request. After construction
 * the inject overloads only forward to the stored injectors, and the component changes no further
 * state.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.data.DataRepository;
import vn.com.synetix.saigon_parking_solutions.data.DataRepository_Factory;
import vn.com.synetix.saigon_parking_solutions.data.local.LocalRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.RemoteRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.RemoteRepository_Factory;
import vn.com.synetix.saigon_parking_solutions.data.remote.ServiceGenerator;
import vn.com.synetix.saigon_parking_solutions.data.remote.ServiceGenerator_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehicleActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehiclePresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehiclePresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehiclePresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehiclePresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryPresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryPresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomePresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomePresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginPresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginPresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackPresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackPresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashPresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashPresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity_MembersInjector;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewPresenter;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewPresenter_Factory;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase_Factory;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Cached per component, so ServiceGenerator is always handed the same Gson instance.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<ServiceGenerator> serviceGeneratorProvider;

  /**
   * Not wrapped in ScopedProvider, so each get() goes back to RemoteRepository_Factory, while the
   * ServiceGenerator it is given stays the shared one.
   */
  private Provider<RemoteRepository> remoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * With no ScopedProvider around it, each request calls MainModule.provideCompositeSubscription()
   * again, so UserUseCase instances are not handed a cached disposable from this component.
   */
  private Provider<CompositeDisposable> provideCompositeSubscriptionProvider;

  /**
   * Input to all eight presenter providers below; it is unscoped, so each presenter request
   * reaches UserUseCase_Factory again.
   */
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * One injector per activity type; the matching inject overload calls it, and it sets the
   * activity's presenter from the paired provider.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<WebviewPresenter> webviewPresenterProvider;

  private MembersInjector<WebviewActivity> webviewActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<ChooseVehiclePresenter> chooseVehiclePresenterProvider;

  private MembersInjector<ChooseVehicleActivity> chooseVehicleActivityMembersInjector;

  private Provider<DetailVehiclePresenter> detailVehiclePresenterProvider;

  private MembersInjector<DetailVehicleActivity> detailVehicleActivityMembersInjector;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private Provider<PlaybackPresenter> playbackPresenterProvider;

  private MembersInjector<PlaybackActivity> playbackActivityMembersInjector;

  /**
   * Private so that instances come only through Builder.build(), which makes builder.mainModule
   * non-null before initialize() reads it.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with a default MainModule, the same as builder().build() with no
   * module set.
   */
  public static MainComponent create() {
    return builder().build();
  }

  /**
   * Assignment order follows dependencies: each factory is handed provider fields that are already
   * set, so moving a line above the provider it reads would pass null into that factory. Scoped
   * values are not built here; ScopedProvider creates them on the first get() and then returns the
   * cached one.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideGsonProvider = ScopedProvider.create(MainModule_ProvideGsonFactory.create(builder.mainModule));

    this.serviceGeneratorProvider =
        ScopedProvider.create(ServiceGenerator_Factory.create(provideGsonProvider));

    this.remoteRepositoryProvider = RemoteRepository_Factory.create(serviceGeneratorProvider);

    // Scoped as well, so every DataRepository built from this graph is handed the same
    // LocalRepository.
    this.provideLocalRepositoryProvider =
        ScopedProvider.create(MainModule_ProvideLocalRepositoryFactory.create(builder.mainModule));

    this.dataRepositoryProvider =
        DataRepository_Factory.create(remoteRepositoryProvider, provideLocalRepositoryProvider);

    this.provideCompositeSubscriptionProvider =
        MainModule_ProvideCompositeSubscriptionFactory.create(builder.mainModule);

    this.userUseCaseProvider =
        UserUseCase_Factory.create(dataRepositoryProvider, provideCompositeSubscriptionProvider);

    // The no-op MembersInjector means presenters receive no field injection; the only dependency
    // passed in is the UserUseCase provider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), userUseCaseProvider);

    // The BaseActivity injector is a no-op, so nothing is injected into fields declared on
    // BaseActivity itself; only SplashActivity's own injected members are set.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), splashPresenterProvider);

    // The same presenter-provider and activity-injector pair repeats for each remaining screen.
    // Adding a screen means a new field pair above, both assignments here, an inject overload in
    // MainComponent and its implementation below.
    this.webviewPresenterProvider =
        WebviewPresenter_Factory.create(
            MembersInjectors.<WebviewPresenter>noOp(), userUseCaseProvider);

    this.webviewActivityMembersInjector =
        WebviewActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), webviewPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), userUseCaseProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), loginPresenterProvider);

    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), userUseCaseProvider);

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), homePresenterProvider);

    this.chooseVehiclePresenterProvider =
        ChooseVehiclePresenter_Factory.create(
            MembersInjectors.<ChooseVehiclePresenter>noOp(), userUseCaseProvider);

    this.chooseVehicleActivityMembersInjector =
        ChooseVehicleActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), chooseVehiclePresenterProvider);

    this.detailVehiclePresenterProvider =
        DetailVehiclePresenter_Factory.create(
            MembersInjectors.<DetailVehiclePresenter>noOp(), userUseCaseProvider);

    this.detailVehicleActivityMembersInjector =
        DetailVehicleActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), detailVehiclePresenterProvider);

    this.historyPresenterProvider =
        HistoryPresenter_Factory.create(
            MembersInjectors.<HistoryPresenter>noOp(), userUseCaseProvider);

    this.historyActivityMembersInjector =
        HistoryActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), historyPresenterProvider);

    this.playbackPresenterProvider =
        PlaybackPresenter_Factory.create(
            MembersInjectors.<PlaybackPresenter>noOp(), userUseCaseProvider);

    this.playbackActivityMembersInjector =
        PlaybackActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), playbackPresenterProvider);
  }

  /**
   * The activity's presenter field is filled by this call, so the activity must call it before
   * using the presenter; the target must not be null.
   */
  @Override
  public void inject(SplashActivity target) {
    splashActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WebviewActivity target) {
    webviewActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HomeActivity target) {
    homeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChooseVehicleActivity target) {
    chooseVehicleActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DetailVehicleActivity target) {
    detailVehicleActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HistoryActivity target) {
    historyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlaybackActivity target) {
    playbackActivityMembersInjector.injectMembers(target);
  }

  /**
   * Holds the single configurable input, the MainModule. build() can be called more than once:
   * each call makes a new component with its own scoped providers, yet both components read the
   * same MainModule.
   */
  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public MainComponent build() {
      // With no module supplied, a default MainModule is created, so build() never hands a null
      // module to initialize().
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Rejects null at once, so the failure points at the caller rather than at a later provider
      // call.
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      // Returns the builder so calls can be chained, as in builder().mainModule(m).build().
      return this;
    }
  }
}
