package app.ui;

/**
 * A failed API call, with the request and response it came from.
 */
public class ApiException extends RuntimeException {
    public final String request;
    public final String response;

    public ApiException(Throwable cause, String request, String response) {
        super(cause);
        this.request = request;
        this.response = response;
    }
}
