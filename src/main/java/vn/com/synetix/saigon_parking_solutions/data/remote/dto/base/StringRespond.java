package vn.com.synetix.saigon_parking_solutions.data.remote.dto.base;

public class StringRespond extends ERespond {
    private String data;

    public String getData() {
        return data;
    }
}
