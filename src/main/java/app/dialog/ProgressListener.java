/*
 * Callback interface that receives a progress value as a float percentage.
 */
package app.dialog;

public interface ProgressListener {
    void onProgress(float percent);
}
