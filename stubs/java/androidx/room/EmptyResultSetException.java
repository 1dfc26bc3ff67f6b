// Stand-in for Room RxJava 2 support (androidx.room:room-rxjava2:2.4.2), which is not served: the error a Single query reports when no row matched.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
