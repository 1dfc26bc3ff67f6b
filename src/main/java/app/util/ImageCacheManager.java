/*
 * Measures and clears Glide's image cache, kept in an "image_manager_disk_cache" folder, and
 * formats byte counts for display. clearCache runs Glide's own disk and memory clearing, then
 * removes the folder under the external cache directory with deleteRecursively. getCacheSize sums
 * the folder under the internal cache directory with getFolderSize and formats the total with
 * formatFileSize. One lazily created instance is shared through getInstance.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class ImageCacheManager {
    public static ImageCacheManager instance;

    public static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    /**
     * 把字节数转换为B、K、M、G、T
     */
    public static String formatFileSize(double fileLength) {
        // Each step divides by 1024 and stops at the first unit where the value is below 1024,
        // rounding half up to two places. So 1536 gives "1.50K", while 500 gives "500.0B" because
        // the raw double is printed below 1 KB, and 0 gives "0.0B".
        double kiloByte = fileLength / 1024;
        if (kiloByte < 1) {
            return fileLength + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }

    /**
     * 清除缓存
     */
    public void clearCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);
        deleteRecursively(context.getExternalCacheDir() + "/image_manager_disk_cache", true);

    }

    /**
     * 清除硬盘缓存
     */
    public void clearDiskCache(final Context context) {
        try {
            // Glide's disk clearing must not run on the main thread. From the main thread it is
            // moved to a new thread, and this method returns before clearing finishes; on any
            // other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        com.bumptech.glide.Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存
     */
    public void clearMemoryCache(Context context) {
        try {
            // Glide's memory clearing must run on the main thread, so when called from any other
            // thread this does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                com.bumptech.glide.Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes children depth-first; a directory itself is deleted only if it is empty afterwards.
     * Passing deleteThisPath false keeps the top path while emptying it. Any exception is printed
     * and ends the walk at that level.
     */
    public final void deleteRecursively(String strPath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(strPath)) {
            try {
                File fileOrDirectory = new File(strPath);
                if (fileOrDirectory.isDirectory()) {
                    File files[] = fileOrDirectory.listFiles();
                    for (File file : files) {
                        deleteRecursively(file.getAbsolutePath(), true);
                    }
                }

                if (deleteThisPath) {
                    if (!fileOrDirectory.isDirectory()) {
                        fileOrDirectory.delete();
                    } else {
                        if (fileOrDirectory.listFiles().length == 0) {//目录下没有文件或者目录,删除
                            fileOrDirectory.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getCacheSize(Context context) {
        try {
            // Sizes the folder in the internal cache directory; a missing folder sums to 0 and
            // shows as "0.0B".
            File fileCacheFile = new File(context.getCacheDir() + "/image_manager_disk_cache");
            return formatFileSize(this.getFolderSize(fileCacheFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 递归求取目录大小
     */
    public final long getFolderSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a readable directory; iterating it
            // then throws, the exception is caught, and the sum so far is returned.
            File flist[] = f.listFiles();
            for (File file : flist) {
                if (file.isDirectory()) {
                    size = size + getFolderSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
