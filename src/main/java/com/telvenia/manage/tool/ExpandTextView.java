package com.telvenia.manage.tool;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows at most maxLines lines, cut with "...展开"; a tap shows the whole text with
 * "收起", and another tap folds it again. initWidth must be given before setCloseText, as the
 * cut is measured against that width.
 */
public class ExpandTextView extends TextView {

    private static final String OPEN = "...展开";
    private static final String CLOSE = " 收起";
    private int mWidth;
    private int mMaxLines;
    private CharSequence fullText = "";
    private CharSequence closedText = "";
    private boolean opened;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (closedText.equals(fullText)) return;
            opened = !opened;
            setText(opened ? fullText + CLOSE : closedText);
        });
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setCloseText(CharSequence text) {
        fullText = text == null ? "" : text;
        closedText = fullText;
        opened = false;
        if (mWidth > 0 && mMaxLines > 0 && lines(fullText) > mMaxLines) {
            int end = fullText.length();
            while (end > 0 && lines(fullText.subSequence(0, end) + OPEN) > mMaxLines) {
                end--;
            }
            closedText = fullText.subSequence(0, end) + OPEN;
        }
        setText(closedText);
    }

    private int lines(CharSequence text) {
        return new StaticLayout(text, getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount();
    }
}
