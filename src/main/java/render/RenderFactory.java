/*
 * The player calls createRenderView for the surface, and calls setVideoSize once the video's size
 * is known. The override lets the base class record the size, then picks the scale type from it.
 */
package render;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the full-screen video feed: a portrait video is cropped to fill the page, a
 * landscape one keeps its own aspect ratio.
 */
public class RenderFactory extends RenderViewFactory {

    public static RenderFactory create() {
        return new RenderFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                super.setVideoSize(videoWidth, videoHeight);
                // 1920x1080 is wider than tall and keeps its ratio. 720x1280 is center-cropped,
                // and so is a square video, since the test is strictly greater.
                setScaleType(videoWidth > videoHeight ? VideoView.SCREEN_SCALE_DEFAULT : VideoView.SCREEN_SCALE_CENTER_CROP);
            }
        };
    }
}
