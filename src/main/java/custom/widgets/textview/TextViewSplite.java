/*
 * Breaks text into lines one character at a time instead of at word boundaries, so mixed Chinese
 * and English text does not leave wide gaps. setText records whatever callers pass as the raw
 * text. After each layout, onLayout measures that raw text against the inner width, inserts
 * newlines where a character would overflow, and sets the result back while a flag stops it from
 * replacing the raw text. Each split starts again from the raw text, so a width change never
 * builds on breaks added earlier.
 */
package custom.widgets.textview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按字符换行的TextView：中英文混排时不因英文单词/标点整体换行而留出大段空白
 */
public class TextViewSplite extends TextView {

    /**
     * 调用者设置的原始文字（未插入换行）
     */
    private CharSequence rawText;
    /**
     * True only during the internal setText in onLayout, so the split result is not recorded as
     * the caller's raw text.
     */
    private boolean splitting = false;

    public TextViewSplite(Context context) {
        super(context);
    }

    public TextViewSplite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewSplite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Skipped while splitting; otherwise a later layout would re-split text that already holds
        // inserted newlines.
        if (!splitting) {
            rawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Content width without horizontal padding; it is zero or less before the view is
        // measured, and then nothing is split.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && rawText != null && rawText.length() > 0) {
            String split = split(rawText.toString(), width);
            // Comparing first stops the layout and setText cycle once the shown text already
            // matches the split.
            if (!split.equals(getText().toString())) {
                splitting = true;
                setText(split);
                splitting = false;
            }
        }
    }

    /**
     * 逐字测量，超出宽度处插入换行，例如宽度只容4个字时"abcdefg"变为"abcd\nefg"
     */
    private String split(String text, int width) {
        TextPaint paint = getPaint();
        StringBuilder sb = new StringBuilder();
        // Carriage returns are dropped, and the limit -1 keeps trailing empty lines, so "a\n\n"
        // yields three lines and blank lines survive.
        String[] lines = text.replaceAll("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float lineWidth = 0;
            for (int j = 0; j < line.length(); j++) {
                char c = line.charAt(j);
                float w = paint.measureText(String.valueOf(c));
                // The lineWidth > 0 test keeps at least one character per line, so a glyph wider
                // than the whole width still goes on its own line instead of producing empty
                // lines.
                if (lineWidth + w > width && lineWidth > 0) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(c);
                lineWidth += w;
            }
            // Puts back the newline that split removed between original lines, but adds none after
            // the last line.
            if (i < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
