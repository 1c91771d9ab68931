/*
 * Stand-in for BasePopup 2.x: razerdp.basepopup.BasePopupWindow.
 * Written from the app's callers; only the members they use.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen PopupWindow holding the subclass's content view (made in the constructor by
 * onCreateContentView()) at the chosen width and gravity, over a dimmed or clear background.
 * A tap beside the content or the back key closes it.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout root;
    private final PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean widthSet;
    private boolean closing;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // the window closes itself only on the back key: let the popup decide
                if (closing) super.dismiss();
                else onBackPressed();
            }
        };
        contentView = onCreateContentView();
        if (contentView != null) {
            contentView.setClickable(true); // taps on the content do not reach the root
            root.addView(contentView);
            applyLayout();
        }
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** A scale from/to the centre: in grows from nothing, out shrinks to nothing. */
    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public Context getContext() {
        return context;
    }

    /** Dims what lies behind the popup (a blur is approximated by a dark veil). */
    public void setBlurBackgroundEnable(boolean enable) {
        root.setBackgroundColor(enable ? Color.argb(0x99, 0, 0, 0) : Color.TRANSPARENT);
    }

    public void setWidth(int width) {
        this.width = width;
        widthSet = true;
        applyLayout();
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
        applyLayout();
    }

    /** Inflates a layout for use as content, keeping its root's layout attributes. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (!popupWindow.isShowing()) return;
        Animation animation = onCreateDismissAnimation();
        if (animation == null || animation.getDuration() <= 0 || contentView == null) {
            close();
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                close();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    /** The back key closes the popup; returns whether it was handled. */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    private void close() {
        closing = true;
        try {
            popupWindow.dismiss();
        } finally {
            closing = false;
        }
    }

    private void applyLayout() {
        if (contentView == null) return;
        ViewGroup.LayoutParams old = contentView.getLayoutParams();
        int w = widthSet || old == null ? width : old.width;
        int h = old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height;
        contentView.setLayoutParams(new FrameLayout.LayoutParams(w, h, gravity));
    }
}
