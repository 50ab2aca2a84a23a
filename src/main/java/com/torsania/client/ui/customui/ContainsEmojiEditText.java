/*
 * Rejects any edit whose inserted text contains an emoji by putting back the text from before the
 * edit. beforeTextChanged records the old text and onTextChanged checks only the inserted
 * characters. The resetText flag lets the restoring setText pass through the same watcher without
 * being recorded or checked again.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 禁止输入表情的输入框；inputAfterText为本次改动前的内容，供外部超长时回退
 */
public class ContainsEmojiEditText extends EditText {

    /**
     * 本次改动前的文字
     */
    public String inputAfterText = "";
    /**
     * 正在回退内容，此时不记录inputAfterText
     */
    private boolean resetText = false;

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped while restoring, so inputAfterText keeps the text from before the edit
                // rather than the rejected text.
                if (!resetText) {
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below re-enters this watcher synchronously; this branch takes that
                // single call and clears the flag.
                if (resetText) {
                    resetText = false;
                    return;
                }
                // count > 0 limits the check to inserted characters, so deletions pass. E.g. text
                // "hi" plus a pasted surrogate pair gives start 2 and count 2, so the pair is
                // tested and the text returns to "hi".
                if (count > 0 && containsEmoji(s.subSequence(start, start + count))) {
                    resetText = true;
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    setText(inputAfterText);
                    setSelection(length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 代理对（补充平面字符）及杂项符号/装饰符号区段视为表情
     */
    private static boolean containsEmoji(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any single surrogate char matches, so every character outside the Basic Multilingual
            // Plane counts, as do the 0x2600 to 0x27BF range and the two code points checked last.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x20E3) {
                return true;
            }
        }
        return false;
    }
}
