/*
 * Gives RadioButtons in nested layouts single-choice behaviour. After inflation it walks the tree
 * and attaches one shared listener to every RadioButton; when one is checked, that listener
 * unchecks all the other RadioButtons in the tree. Buttons added after inflation get no listener.
 */
package com.telvenia.manage.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit in nested rows: checking one unchecks all the others
 * found anywhere below it, and the listener gets the checked button's id.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // The updating flag skips the callbacks fired by uncheckOthers itself, and unchecks are
        // always ignored, so the listener runs once per selection with the newly checked id.
        if (updating || !isChecked) return;
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        if (listener != null) listener.onCheckedChanged(this, button.getId());
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hooking waits for onFinishInflate because the children from XML exist only then.
        hook(this);
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                // Recurses into nested rows to any depth.
                hook((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, View keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
