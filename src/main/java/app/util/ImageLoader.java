package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageLoader {
    /**
     * 加载网络图片
     */
    public static void loadUrlImage(@NonNull Context context, String url, ImageView imageView) {
        // Both loaders share the same chain with DiskCacheStrategy.ALL; change them together to keep
        // behavior consistent.
        com.bumptech.glide.Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
    }




    /**
     * 加载资源图片
     */
    public static void loadResImage(@NonNull Context context, int res, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(res).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
    }
}
