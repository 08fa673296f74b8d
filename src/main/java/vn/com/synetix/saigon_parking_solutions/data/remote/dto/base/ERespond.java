package vn.com.synetix.saigon_parking_solutions.data.remote.dto.base;

/**
 * What every answer of the parking service holds: a status (200 for success) and a message.
 */
public class ERespond {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
