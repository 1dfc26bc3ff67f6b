/*
 * Carries a numeric error code and message from a failed request; the message also becomes the
 * Exception's own message.
 */
package api;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;
    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }


    public String getErrorMessage() {
        return message;
    }


}
