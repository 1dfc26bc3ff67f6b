/*
 * Deletes the whole video-cache folder at the path ProxyCacheServer writes to, so every saved
 * video is cleared at once. A preload that runs afterwards creates the folder again.
 */
package cache;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * Clears the videos that ProxyCacheServer saved in the cache directory.
 */
public class ViewCleaner {

    public static void clear(Context context) {
        // Removes the folder together with everything in it.
        FileUtils.delete(ProxyCacheServer.getCacheDir(context));
    }
}
