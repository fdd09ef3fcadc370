// Stand-in for the HTTP library's status-code exception (the library is not served here).
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    private final String errorCode;

    private final String body;

    public HttpStatusCodeException(int statusCode, String errorCode, String body) {
        super("HTTP " + statusCode + " " + errorCode);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResult() {
        return body;
    }
}
