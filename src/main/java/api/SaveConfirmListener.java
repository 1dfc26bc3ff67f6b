/*
 * A one-method callback with no arguments, so a caller can pass it as a lambda.
 */
package api;

/**
 * Called when the user confirms saving the score in ScoreSaveDialog.
 */
public interface SaveConfirmListener {
    void onConfirm();
}
