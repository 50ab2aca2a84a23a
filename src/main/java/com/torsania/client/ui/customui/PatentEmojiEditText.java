/*
 * Adds nothing to ContainsEmojiEditText. Each constructor forwards to the matching parent
 * constructor, which installs the emoji check, so the widget behaves the same under its own XML
 * name.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 专利体验页的禁止输入表情的输入框
 */
public class PatentEmojiEditText extends ContainsEmojiEditText {

    public PatentEmojiEditText(Context context) {
        super(context);
    }

    public PatentEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatentEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
