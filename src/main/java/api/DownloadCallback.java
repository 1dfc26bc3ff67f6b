/*
 * Receives either a saved File or the path it was saved to.
 */
package api;

import java.io.File;

public interface DownloadCallback {

    void onFileSaved(File file);
    void onPathSaved(String path);
}
