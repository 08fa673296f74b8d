package vn.com.synetix.saigon_parking_solutions.data.remote;

// khai bao 1 interface
public interface AsyncResponse {

}
