// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0), which is not served: an image view for showing a photo (pinch zoom is left out).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
