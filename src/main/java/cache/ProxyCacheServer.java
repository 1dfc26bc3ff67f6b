/*
 * Maps each video URL to a PreloadTask whose Future runs on one shared worker thread, so downloads
 * happen one at a time in submission order. A paused flag holds back new tasks while the pager
 * scrolls. Files are named by the MD5 of the URL, so getPlayUrl and the tasks agree on a path
 * without sharing any other state. ViewCleaner deletes the same folder through getCacheDir.
 */
package cache;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the feed's videos into the cache directory, one task per video URL on a background
 * thread, so a page whose video is already saved plays from the local copy. The pager pauses the
 * tasks while it scrolls and resumes those ahead of the current page once it settles. Called from
 * the main thread only.
 */
public class ProxyCacheServer {

    /**
     * Not synchronized, so getInstance and the task map rely on all callers using the main thread.
     */
    private static ProxyCacheServer instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> tasks = new HashMap<>();
    private boolean paused;

    private ProxyCacheServer(Context context) {
        this.context = context;
    }

    public static ProxyCacheServer getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds on to an Activity.
            instance = new ProxyCacheServer(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Package-private and static, so ViewCleaner resolves the same folder without an instance.
     */
    static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    private File cacheFile(String rawUrl) {
        // The MD5 hex string always has 32 characters, so any URL, whatever its length or symbols,
        // maps to a valid file name, and the same URL always maps to the same file.
        return new File(getCacheDir(context), EncryptUtils.encryptMD5ToString(rawUrl) + ".mp4");
    }

    public void preload(String rawUrl, int position) {
        // A new call for the same URL stops the old task before replacing it, so there is at most
        // one task per URL.
        cancelPreload(rawUrl);
        PreloadTask task = new PreloadTask(rawUrl, position);
        tasks.put(rawUrl, task);
        // While paused, the task is stored but not started. resumePreload starts it later if it
        // lies ahead of the current position.
        if (!paused) {
            task.start();
        }
    }

    public void cancelPreload(String rawUrl) {
        PreloadTask task = tasks.get(rawUrl);
        if (task != null) {
            // The task stays in the map, so resumePreload can start it again.
            task.cancel();
        }
    }

    public void removeAllPreloadTask() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        // Clearing the map means a later resumePreload finds nothing to restart.
        tasks.clear();
    }

    /**
     * Scrolling toward higher positions stops the tasks at or behind the current one; scrolling
     * back (reverse) stops those at or after it.
     */
    public void pausePreload(int position, boolean reverse) {
        paused = true;
        for (PreloadTask task : tasks.values()) {
            // For example, at position 5 moving forward, tasks 0 to 5 stop and tasks 6 and up keep
            // going. With reverse true, tasks 5 and up stop.
            if (reverse ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Starts again the tasks ahead of the current position in the scroll direction whose video is
     * not saved yet.
     */
    public void resumePreload(int position, boolean reverse) {
        paused = false;
        for (PreloadTask task : tasks.values()) {
            // For example, at position 5 moving forward, tasks 6 and up restart unless their .mp4
            // is already saved. start() itself skips any task that is still queued or running.
            if ((reverse ? task.position < position : task.position > position) && !cacheFile(task.rawUrl).exists()) {
                task.start();
            }
        }
    }

    /**
     * The saved copy's path when the whole video is saved, else the URL itself. The player reads
     * the video from here on, so the video's preload stops.
     */
    public String getPlayUrl(String rawUrl) {
        // A half-finished download exists only as a .part file, so the check below then fails and
        // the raw URL is returned.
        cancelPreload(rawUrl);
        File file = cacheFile(rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    private class PreloadTask implements Runnable {
        final String rawUrl;
        final int position;
        /**
         * Null when the task has never started or was cancelled. start() treats that the same as a
         * finished run.
         */
        Future<?> future;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }

        void start() {
            // A task that is queued or running is not submitted twice.
            if (future == null || future.isDone()) {
                future = executor.submit(this);
            }
        }

        void cancel() {
            if (future != null) {
                // cancel(true) interrupts a running download and keeps a queued one from starting.
                // Resetting the field to null lets start() submit the task again.
                future.cancel(true);
                future = null;
            }
        }

        /**
         * Downloads into a temporary file that is renamed once complete, so a saved file is always
         * whole. A cancel interrupts the thread and the partial file is deleted.
         */
        @Override
        public void run() {
            File file = cacheFile(rawUrl);
            // Skips a video that was saved by an earlier run or another task.
            if (file.exists()) {
                return;
            }
            // Downloads go to a sibling path ending in ".part", so an incomplete copy never looks
            // like a saved video.
            File part = new File(file.getPath() + ".part");
            boolean done = false;
            HttpURLConnection connection = null;
            try {
                // Creates the video-cache folder on the first download, and again after
                // ViewCleaner has removed it.
                file.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(rawUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // The check runs between reads, so a cancel takes effect once the current
                        // read returns.
                        if (Thread.currentThread().isInterrupted()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                    }
                    // n is -1 only if the loop reached the end of the stream. A break leaves n at
                    // the last chunk size, so an interrupted download counts as not done.
                    done = n == -1;
                }
                if (done) {
                    // A failed rename also counts as not done, so the .part file is deleted in the
                    // finally block.
                    done = part.renameTo(file);
                }
            } catch (Exception e) {
                // Failures are logged and not thrown, so the worker thread goes on to the next
                // queued task.
                LogUtils.e("preload failed", rawUrl, e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (!done) {
                    part.delete();
                }
            }
        }
    }
}
