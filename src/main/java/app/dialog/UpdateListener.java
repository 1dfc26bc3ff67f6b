/*
 * A one-method callback. tag arrives untyped, so a listener casts it to whatever type it expects.
 */
package app.dialog;

/**
 * Told when the user taps the update button of UpdateDialog.
 */
public interface UpdateListener {
    void onUpdate(Object tag);
}
