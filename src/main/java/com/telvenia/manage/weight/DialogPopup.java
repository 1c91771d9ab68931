/*
 * Builds a centered message popup with a blurred background on BasePopupWindow. It can hold a
 * title, a message, an edit field or custom child views, and submit and cancel buttons.
 * getInstance keeps one popup in the static dialogPopup: it dismisses a showing one, creates a new
 * one, then sets its message and type, and that popup's dismiss clears the static field.
 * onCreateContentView stores the inflated view, and every setter and lazy getter looks views up in
 * it, so they can run only once it is set. Submit calls the nested OnClickListener before
 * dismissing, while cancel only dismisses.
 */
package com.telvenia.manage.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.utils.ScreenUtils;
import com.telvenia.manage.utils.WindowUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.PopupUtils;

public class DialogPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Latest popup from getInstance; its dismiss() sets it back to null.
     */
    public static DialogPopup dialogPopup;
    //文案
    public String text, title;
    //提交按钮是否点击过
    public boolean isSubmitClick = false;
    ////////////////////////////////私有
    private TextView textViewTitle, textView;
    private ImageView imageView;
    private Button buttonSubmit, buttonCancel;
    private LinearLayout linearLayoutView;
    private View lineTop, lineBottom, lineButton;
    /**
     * The submit callback uses the nested interface, not View.OnClickListener, and when it is null
     * submit only closes the popup.
     */
    private OnClickListener onClickListener;
    private View view;
    /**
     * Normal keeps both buttons, while Confirm, applied through setType, hides cancel and its
     * divider so only submit remains.
     */
    public enum PopupType {
        Normal, Confirm
    }
    //为true时点击提交不关闭弹窗
    private boolean keepOpenOnSubmit = false;
    private EditText editText;

    /**
     * onBackPressed reads this on every back press, so set it to false before showing to keep the
     * popup open when back is pressed.
     */
    public boolean isBackDismiss = true;

    /**
     * Hides the soft keyboard of the Activity found from the context before the popup takes over.
     */
    public DialogPopup(Context context) {
        super(context);
        //关闭键盘
        WindowUtil.closekeyboard(PopupUtils.scanForActivity(context, 50));
    }

    @Override
    public View onCreateContentView() {
        //背景虚化开关
        setBlurBackgroundEnable(true);
        // The width is 80% of the screen width, truncated to int, so a 1080-pixel screen gives
        // 864.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        view = createPopupById(R.layout.dialog_popup);
        setPopupGravity(Gravity.CENTER);
        // Only a public title field assigned before content creation is applied here, and a null
        // or empty one leaves the title as the layout defines it.
        if (!TextUtils.isEmpty(title)) setTitle(title);
        //默认关闭按钮
        setButtonCancelVisible();
        //默认提交按钮
        getButtonSubmit().setOnClickListener(this);
        return view;
    }

    public static DialogPopup getInstance(Context context) {
        return getInstance(context, "");
    }

    public static DialogPopup getInstance(Context context, String message) {
        return getInstance(context, message, PopupType.Normal);
    }

    public static DialogPopup getInstance(Context context, String message, PopupType popupType) {
        // A showing previous popup is dismissed first, which clears dialogPopup, and the next line
        // then points it at the new popup.
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        dialogPopup = new DialogPopup(context);
        // setMessage and setType look views up in view, which must already hold the content from
        // onCreateContentView.
        dialogPopup.setMessage(message);
        // setType runs after onCreateContentView has made cancel visible, so Confirm hides it
        // again and is not overridden.
        dialogPopup.setType(popupType);
        return dialogPopup;
    }

    public DialogPopup setGravityBottom() {
        // Full screen width at the bottom replaces the centered 80% layout, and submit gets an
        // orange background.
        setWidth(ScreenUtils.getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        getButtonSubmit().setBackgroundResource(R.color.orange);
        return this;
    }

    public void setButtonCancelVisible() {
        //底部两个按钮显示
        if (lineButton == null) lineButton = view.findViewById(R.id.lineButton);
        // Shows the divider between the buttons along with cancel, and sends cancel clicks to
        // onClick.
        lineButton.setVisibility(View.VISIBLE);
        getButtonCancel().setVisibility(View.VISIBLE);
        getButtonCancel().setOnClickListener(this);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation show = getDefaultScaleAnimation(true);
        // With zero duration the scale animation ends at once, so the popup appears with no
        // visible transition.
        show.setDuration(0);
        return show;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation dismiss = getDefaultScaleAnimation(false);
        // The dismiss scale also runs with zero duration, so the popup vanishes immediately.
        dismiss.setDuration(0);
        return dismiss;
    }

    //设置标题
    public DialogPopup setTitle(String title) {
        if (textViewTitle == null) {
            textViewTitle = view.findViewById(R.id.textViewTitle);
            lineTop = view.findViewById(R.id.lineTop);
        }
        // A null or empty title hides both the title and the top divider, and since the text is
        // still set, a null title also clears any earlier text.
        if (TextUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
            lineTop.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
            lineTop.setVisibility(View.VISIBLE);
        }
        textViewTitle.setText(title);
        return this;
    }

    //添加文字信息
    public void setMessage(CharSequence message) {
        if (textView == null) textView = view.findViewById(R.id.textView);
        textView.setText(message);
        // Forces the message visible, so calling it after setEdit or setViewChild shows the
        // message again next to them.
        textView.setVisibility(View.VISIBLE);
    }

    //设置文本对齐方式
    public DialogPopup setTextGravity(int gravity) {
        getTextView().setGravity(gravity);
        return this;
    }

    public View getLineTop() {
        if (lineTop == null) lineTop = view.findViewById(R.id.lineTop);
        return lineTop;
    }

    public TextView getTextView() {
        if (textView == null) textView = view.findViewById(R.id.textView);
        return textView;
    }

    //popup类型
    public DialogPopup setType(PopupType type) {
        // Normal needs no branch here because both buttons are already visible from
        // onCreateContentView.
        if (type == PopupType.Confirm) {
            getButtonCancel().setVisibility(View.GONE);
            if (lineButton == null) lineButton = view.findViewById(R.id.lineButton);
            lineButton.setVisibility(View.GONE);
        }
        return this;
    }

    //输入任意数据弹窗
    public void setEdit(String title, String hint) {
        // Replaces the message area with the edit field and its hint, and an empty title hides the
        // header as setTitle does.
        setTitle(title);
        getTextView().setVisibility(View.GONE);
        getEditText().setHint(hint);
        getEditText().setVisibility(View.VISIBLE);
    }

    //隐藏底部横线
    public void setLineBottomGone() {
        if (lineBottom == null) lineBottom = view.findViewById(R.id.lineBottom);
        lineBottom.setVisibility(View.GONE);
    }

    public EditText getEditText() {
        if (editText == null) editText = view.findViewById(R.id.editText);
        return editText;
    }

    public ImageView getImageView() {
        if (imageView == null) imageView = view.findViewById(R.id.imageView);
        return imageView;
    }

    //设置提交按钮文字颜色
    public DialogPopup setButtonSubmitColor(int color) {
        getButtonSubmit().setTextColor(color);
        return this;
    }

    //设置提交按钮的内容
    public DialogPopup setButtonSubmitText(String text) {
        getButtonSubmit().setText(text);
        return this;
    }

    //设置取消按钮的内容
    public DialogPopup setButtonCancelText(String text) {
        getButtonCancel().setText(text);
        return this;
    }

    public Button getButtonSubmit() {
        if (buttonSubmit == null) buttonSubmit = view.findViewById(R.id.buttonSubmit);
        return buttonSubmit;
    }

    public Button getButtonCancel() {
        if (buttonCancel == null) buttonCancel = view.findViewById(R.id.buttonCancel);
        return buttonCancel;
    }

    public LinearLayout getLinearLayoutView() {
        if (linearLayoutView == null) linearLayoutView = view.findViewById(R.id.linearLayoutView);
        return linearLayoutView;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, and clicks from any other view do nothing.
        if (v.getId() == R.id.buttonSubmit) {
            if (onClickListener != null) onClickListener.onClick();
            // The listener runs before dismiss, so it can still read the edit field; with keepOpenOnSubmit
            // true the popup stays open.
            if (!keepOpenOnSubmit && isShowing()) dismiss();
        } else if (v.getId() == R.id.buttonCancel) {
            // Cancel closes the popup without calling the submit listener.
            dismiss();
        }
    }

    //输入任意数据弹窗的View
    public DialogPopup setViewChild(View childView) {
        // Each call appends another child to linearLayoutAddView without removing earlier ones,
        // and hides the message text.
        LinearLayout ll = view.findViewById(R.id.linearLayoutAddView);
        ll.setVisibility(View.VISIBLE);
        ll.addView(childView);
        getTextView().setVisibility(View.GONE);
        return this;
    }

    //输入任意数据弹窗的View
    public DialogPopup setViewChild(int layout) {
        // Inflating with a null parent drops the root's layout_ attributes, so the child gets the
        // container's default layout params when added.
        return setViewChild(LayoutInflater.from(getContext()).inflate(layout, null));
    }

    //显示数据弹窗的View（把线性布局变成我们指定的View）
    public DialogPopup setView(View childView) {
        // Unlike setViewChild, this clears linearLayoutView, makes its background transparent and
        // puts childView in place of everything it held.
        getLinearLayoutView().removeAllViews();
        getLinearLayoutView().setBackgroundResource(R.color.transparent);
        getLinearLayoutView().addView(childView);
        return this;
    }

    //显示数据弹窗View
    public DialogPopup setView(int layout) {
        return setView(LayoutInflater.from(getContext()).inflate(layout, null));
    }

    public DialogPopup setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
        return this;
    }

    public TextView getTextViewTitle() {
        // Unlike the other getters this does no lookup, so it returns null until setTitle has run,
        // and onCreateContentView calls setTitle only when the title field is non-empty.
        return textViewTitle;
    }

    //为true时点击提交不关闭弹窗
    public DialogPopup setKeepOpenOnSubmit(boolean keepOpen) {
        this.keepOpenOnSubmit = keepOpen;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the static reference only while it still names this popup, so a newer popup from
        // getInstance (for example one opened by the submit listener) stays reachable.
        if (dialogPopup == this) dialogPopup = null;
    }

    @Override
    public boolean onBackPressed() {
        //isBackDismiss为false时返回键无效
        if (isBackDismiss) {
            return super.onBackPressed();
        }else {
            return false;
        }
    }

    //点击提交按钮
    public interface OnClickListener {
        /**
         * It takes no arguments, so the listener reads any input itself, for example through
         * getEditText() or its own child views.
         */
        void onClick();
    }
}
