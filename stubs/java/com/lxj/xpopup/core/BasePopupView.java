// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: a popup view laid over the activity's content; show() inflates getImplLayoutId() once (then onCreate()) and calls onShow(), dismiss() takes it away and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW_BG_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Makes the popup's content view and adds it to this popup (called once, before onCreate). */
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addPopupImplView(impl, Gravity.CENTER);
        }
    }

    /** Adds the content view with the given gravity unless its layout already names one. */
    protected final void addPopupImplView(View impl, int gravity) {
        LayoutParams lp = impl.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) impl.getLayoutParams()
                : impl.getLayoutParams() != null ? new LayoutParams(impl.getLayoutParams())
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = gravity;
        }
        impl.setClickable(true);
        addView(impl, lp);
        popupImplView = impl;
    }

    /** Where this popup sits in the activity's content view: by default over all of it. */
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The popup appears at once, while the real popup fades its shadow in and animates its content
     * before onShow.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        ViewGroup host = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : SHADOW_BG_COLOR);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, getPopupLayoutParams(host));
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * Removal is immediate and onDismiss follows straight away, while the real popup plays its
     * exit animation first and calls onDismiss when that ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMaxHeight();
        if (popupImplView != null && maxHeight > 0 && popupImplView.getMeasuredHeight() > maxHeight) {
            popupImplView.measure(MeasureSpec.makeMeasureSpec(popupImplView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInsideImpl(event)) {
            return true;
        }
        boolean dismissOnTouch = !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside);
        if (popupInfo.isClickThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dismissOnTouch) {
                dismiss();
            }
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouch) {
            dismiss();
        }
        return true;
    }

    private boolean isInsideImpl(MotionEvent event) {
        if (popupImplView == null) {
            return false;
        }
        Rect rect = new Rect();
        popupImplView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing
                && !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
