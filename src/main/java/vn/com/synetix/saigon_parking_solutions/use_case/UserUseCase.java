/*
 * Runs each request by subscribing to a Single from DataRepository: work runs on the RxJava io
 * scheduler, results arrive on the Android main thread, and an observer forwards success to
 * callback.onSuccess and any error to callback.onFail. Every subscription is added to the injected
 * CompositeDisposable, so disposing that container cancels all pending requests, and once it is
 * disposed new calls do nothing. checkLogin, login, logout and getParkingHistoryList also keep
 * their latest subscription in sgpsDisposable, which unSubscribe cancels on its own.
 */
package vn.com.synetix.saigon_parking_solutions.use_case;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.data.DataRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.StringRespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;

public class UserUseCase implements UseCase {

    /**
     * Supplies the Single for every request; each method makes exactly one call on it.
     */
    private DataRepository dataRepository;
    /**
     * Shared container for all subscriptions; its disposed state is checked before each request,
     * and disposing it from outside cancels whatever is still in flight.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds only the most recent subscription from checkLogin, login, logout or
     * getParkingHistoryList; each overwrites it, so after login then logout it refers to the
     * logout request. Stays null until one of them runs.
     */
    private Disposable sgpsDisposable;

    /**
     * Both dependencies come from injection; UserUseCase_Factory calls this constructor.
     */
    @Inject
    public UserUseCase(DataRepository dataRepository, CompositeDisposable compositeDisposable) {
        this.dataRepository = dataRepository;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void checkLogin(Map<String, String> data, final BaseCallback callback) {
        // A Single emits exactly one of onSuccess or onError, so the callback gets one call per
        // request unless the subscription is disposed first.
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                callback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        // When the container is already disposed the request is never sent and the callback is
        // never called; no error is reported.
        if (!compositeDisposable.isDisposed()) {
            // subscribeOn moves the repository call off the main thread and observeOn brings the
            // result back so the callback can touch UI; subscribeWith returns the observer itself
            // as the Disposable.
            sgpsDisposable = dataRepository.requestCheckLogin(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            // Registering here lets disposing the container cancel this request along with all
            // others.
            compositeDisposable.add(sgpsDisposable);
        }
    }

    /**
     * Same flow as checkLogin but calls requestLogin; its subscription also replaces
     * sgpsDisposable.
     */
    @Override
    public void login(Map<String, String> data, final BaseCallback callback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                callback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            sgpsDisposable = dataRepository.requestLogin(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(sgpsDisposable);
        }
    }

    /**
     * Cancels only the subscription last stored in sgpsDisposable; CompositeDisposable.remove
     * disposes what it removes, so that request's callback will not fire. Requests from
     * checkStatusCar, uploadImageOfVehicles, sendRequestCalcFee, lostCar and checkCarInfo are
     * untouched.
     */
    public void unSubscribe(){
        // Skips when nothing has been stored yet or the container is already disposed. The field
        // is not cleared afterwards, so a second call finds nothing to remove.
        if (!compositeDisposable.isDisposed() && sgpsDisposable != null) {
            compositeDisposable.remove(sgpsDisposable);
        }
    }

    /**
     * Sends the map and the image file together through DataRepository.checkStatusCar and passes a
     * TagObject.TagRespond to the callback.
     */
    @Override
    public void checkStatusCar(Map<String, String> data, File file, final BaseCallback callback) {
        DisposableSingleObserver<TagObject.TagRespond> observer = new DisposableSingleObserver<TagObject.TagRespond>() {
            @Override
            public void onSuccess(TagObject.TagRespond tagRespond) {
                callback.onSuccess(tagRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            // Kept in a local variable, so unSubscribe cannot reach it; only disposing the
            // container cancels it.
            Disposable disposable = dataRepository.checkStatusCar(data, file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Same flow through requestUploadImageOfVehicles with the map and file; the subscription stays
     * local.
     */
    @Override
    public void uploadImageOfVehicles(Map<String, String> data, File file, BaseCallback callback) {
        DisposableSingleObserver<TagObject.TagRespond> observer = new DisposableSingleObserver<TagObject.TagRespond>() {
            @Override
            public void onSuccess(TagObject.TagRespond tagRespond) {
                callback.onSuccess(tagRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.requestUploadImageOfVehicles(data, file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes no input map; the StringRespond result goes to the callback and the subscription
     * replaces sgpsDisposable.
     */
    @Override
    public void logout(final BaseCallback callback) {
        DisposableSingleObserver<StringRespond> observer = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond stringRespond) {
                callback.onSuccess(stringRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            sgpsDisposable = dataRepository.requestLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(sgpsDisposable);
        }
    }

    /**
     * Forwards the map to DataRepository.sendRequestCalcFee; the subscription stays local, like
     * checkStatusCar's.
     */
    @Override
    public void sendRequestCalcFee(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<TagObject.TagRespond> observer = new DisposableSingleObserver<TagObject.TagRespond>() {
            @Override
            public void onSuccess(TagObject.TagRespond tagRespond) {
                callback.onSuccess(tagRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestCalcFee(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map to DataRepository.lostCar with the same local-subscription flow.
     */
    @Override
    public void lostCar(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<TagObject.TagRespond> observer = new DisposableSingleObserver<TagObject.TagRespond>() {
            @Override
            public void onSuccess(TagObject.TagRespond tagRespond) {
                callback.onSuccess(tagRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.lostCar(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map to DataRepository.checkCarInfo; result type and handling match lostCar.
     */
    @Override
    public void checkCarInfo(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<TagObject.TagRespond> observer = new DisposableSingleObserver<TagObject.TagRespond>() {
            @Override
            public void onSuccess(TagObject.TagRespond tagRespond) {
                callback.onSuccess(tagRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.checkCarInfo(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Delivers a HistoryItem.HistoryDataRespond; unlike the other map-based TagRespond requests,
     * this one is stored in sgpsDisposable, so unSubscribe can cancel it.
     */
    @Override
    public void getParkingHistoryList(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<HistoryItem.HistoryDataRespond> observer = new DisposableSingleObserver<HistoryItem.HistoryDataRespond>() {
            @Override
            public void onSuccess(HistoryItem.HistoryDataRespond historyRespond) {
                callback.onSuccess(historyRespond);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            sgpsDisposable = dataRepository.requestGetParkingHistoryList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(sgpsDisposable);
        }
    }
}
