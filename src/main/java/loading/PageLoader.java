/*
 * wrap resolves the target to one view, and the private constructor moves that view into its frame
 * and builds the state views in code. Each show call sets all four visibilities together. If the
 * content has no parent at wrap time, the frame is attached nowhere and none of the states appear
 * on screen.
 */
package loading;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Switches a content view between loading, empty, error and content states. wrap() puts the
 * content into a frame of its own, at the same place in its parent, with the three state views on
 * top of it; only one of the four shows at a time. Tapping the error view calls the listener.
 */
public class PageLoader {
    private final View content;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    private PageLoader(View content, ItemClickListener listener) {
        this.content = content;
        Context context = content.getContext();
        FrameLayout frame = new FrameLayout(context);
        // Taking the old index and layout params lets the frame fill the content's exact slot. The
        // content must leave its parent first, since a view can have only one parent and
        // frame.addView would throw otherwise.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        // -1 is MATCH_PARENT. Views added later draw on top, so loading, empty and error sit above
        // the content.
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progress = new ProgressBar(context);
        loadingView = progress;
        // -2 is WRAP_CONTENT, so the spinner keeps its own size in the middle.
        frame.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        emptyView = label(frame, "暂无数据");
        errorView = label(frame, "加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        showContent();
    }

    private static View label(FrameLayout frame, String text) {
        TextView view = new TextView(frame.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    }

    /** target is the content view itself, or an activity or fragment whose whole content is wrapped. */
    public static PageLoader wrap(Object target, ItemClickListener listener) {
        View view;
        if (target instanceof Activity) {
            // The first child of android.R.id.content is the root set by setContentView, so the
            // activity must have called setContentView first.
            view = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        } else if (target instanceof Fragment) {
            // getView is null until the fragment's view is created, and the constructor then fails
            // on content.getContext().
            view = ((Fragment) target).getView();
        } else {
            view = (View) target;
        }
        return new PageLoader(view, listener);
    }

    private void show(View shown) {
        // The content goes INVISIBLE rather than GONE, so it keeps its layout space and the frame
        // keeps its size; the state views go GONE.
        content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(content);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }
}
