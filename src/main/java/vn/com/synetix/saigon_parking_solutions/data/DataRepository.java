/*
 * Implements DataSource by passing each call straight to RemoteRepository and returning its Single
 * unchanged, so callers subscribe to get the server response. Some methods forward under a
 * different remote name, such as uploadImageVehicles and getParkingHistoryList. Both repositories
 * come in through the injected constructor.
 */
package vn.com.synetix.saigon_parking_solutions.data;

import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.data.local.LocalRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.RemoteRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.StringRespond;

/**
 * Concrete implementation to load data from by local/ remote.
 */
public class DataRepository implements DataSource {

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    /**
     * Dagger builds this through DataRepository_Factory, which supplies both repositories.
     */
    @Inject
    public DataRepository(RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }


    @Override
    public Single<User.UserRespond> requestCheckLogin(Map<String, String> params) {
        return remoteRepository.checkLogin(params);
    }

    @Override
    public Single<User.UserRespond> requestLogin(Map<String, String> params) {
        return remoteRepository.login(params);
    }

    /**
     * The image file travels with the form params in one remote request.
     */
    @Override
    public Single<TagObject.TagRespond> checkStatusCar(Map<String, String> params, File file) {
        return remoteRepository.checkStatusCar(params,file);
    }

    @Override
    public Single<TagObject.TagRespond> requestUploadImageOfVehicles(Map<String, String> params, File file) {
        return remoteRepository.uploadImageVehicles(params,file);
    }

    @Override
    public Single<HistoryItem.HistoryDataRespond> requestGetParkingHistoryList(Map<String, String> params) {
        return remoteRepository.getParkingHistoryList(params);
    }

    /**
     * Takes no params; the remote side decides which session to end.
     */
    @Override
    public Single<StringRespond> requestLogout() {
        return remoteRepository.requestLogout();
    }

    @Override
    public Single<TagObject.TagRespond> sendRequestCalcFee(Map<String, String> params) {
        return remoteRepository.sendRequestCalcFee(params);
    }

    @Override
    public Single<TagObject.TagRespond> lostCar(Map<String, String> params) {
        return remoteRepository.lostCar(params);
    }

    @Override
    public Single<TagObject.TagRespond> checkCarInfo(Map<String, String> params) {
        return remoteRepository.checkCarInfo(params);
    }
}
