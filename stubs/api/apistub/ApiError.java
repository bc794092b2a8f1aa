/*
 * Part of the web API stand-in: thrown by a handler to answer with this HTTP code and
 * {success:false, message}.
 */
package apistub;

public class ApiError extends Exception {
    final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
