/*
 * Receives either the successful result of a request or an ApiException.
 */
package api;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(ApiException exception);
}
