/*
 * One callback serves all buttons, and the view id tells them apart.
 */
package dialog;

/**
 * Receives the id of the button tapped in a dialog.
 */
public interface DialogCallback<T> {

    void onDialogButtonClick(int viewId);
}
