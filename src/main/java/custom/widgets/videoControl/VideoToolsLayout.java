/*
 * Builds the player overlay entirely in code. It has a top bar with back and title, a bottom bar
 * with play control, times, seek bar, quality label and full-screen button, a quality list
 * floating above the bottom bar, and a centred buffering spinner. The player pushes state in
 * through setters and receives clicks through separately settable listeners, each of which may be
 * null. Play mode switches between an on-demand layout with progress and a live layout without it.
 * startAutoClose posts a five-second timer that hides both bars only if setPlaying(true) still
 * holds; setPlaying(false) cancels the timer.
 */
package custom.widgets.videoControl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器控制层：顶部标题栏（返回、标题），底部控制栏（播放/暂停、当前时间、进度条、总时长、清晰度、全屏），
 * 清晰度列表和缓冲等待圈。播放中操作后一段时间自动隐藏控制栏。
 */
public class VideoToolsLayout extends RelativeLayout {

    /**
     * Milliseconds after startAutoClose before the bars hide.
     */
    private static final long AUTO_CLOSE_DELAY = 5000;
    /**
     * Half-transparent black shared by both bars and the quality list.
     */
    private static final int BAR_COLOR = 0x80000000;
    private static final int SELECT_COLOR = 0xff3c8ce7;

    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private TextView tvBack;
    private TextView tvTitle;
    private ImageView ivControl;
    private TextView tvCurrentTime;
    private SeekBar seekBar;
    private TextView tvTotalTime;
    private TextView tvDefinition;
    private ImageView ivFullscreen;
    private View spaceView;
    private LinearLayout definitionList;
    private ProgressBar waitView;

    /**
     * Gate for the auto-close timer.
     */
    private boolean playing = false;
    /**
     * Backs the quality list; while it is empty the list stays hidden even when asked to show.
     */
    private List<Definition> definitions = new ArrayList<>();

    private OnToolsClickListener backClickListener;
    private OnToolsClickListener controlListener;
    private OnToolsClickListener fullScreenListener;
    private OnToolsClickListener definitionClickListener;
    private onDefinitionClickListener definitionSelectListener;

    /**
     * 只在播放中自动隐藏，暂停或出错时控制栏保持显示
     */
    private final Runnable autoCloseRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the timer fires, not when it is posted, so pausing in the meantime
            // keeps the bars.
            if (playing) {
                setStatusVisiblity(false);
            }
        }
    };

    public VideoToolsLayout(Context context) {
        this(context, null);
    }

    public VideoToolsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        int barHeight = dp(40);

        // 顶部：返回 + 标题
        topBar = new LinearLayout(context);
        topBar.setId(View.generateViewId());
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(BAR_COLOR);
        // Clickable bars consume their own touches, so taps on empty bar space do not reach views
        // beneath.
        topBar.setClickable(true);
        tvBack = newText(context, "‹", 28);
        tvBack.setGravity(Gravity.CENTER);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) backClickListener.onToolsClickListener(v);
            }
        });
        topBar.addView(tvBack, new LinearLayout.LayoutParams(barHeight, barHeight));
        tvTitle = newText(context, "", 15);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title all the space right of the back button,
        // ellipsized at the end.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(topBar, topParams);

        // 底部：播放/暂停、时间、进度、清晰度、全屏
        bottomBar = new LinearLayout(context);
        // This generated id is what the quality list's ABOVE rule refers to.
        bottomBar.setId(View.generateViewId());
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(BAR_COLOR);
        bottomBar.setClickable(true);
        int iconPadding = dp(8);
        ivControl = new ImageView(context);
        ivControl.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        ivControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) controlListener.onToolsClickListener(v);
            }
        });
        bottomBar.addView(ivControl, new LinearLayout.LayoutParams(barHeight, barHeight));
        tvCurrentTime = newText(context, "00:00", 12);
        bottomBar.addView(tvCurrentTime);
        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar fill whatever the fixed items leave.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvTotalTime = newText(context, "00:00", 12);
        bottomBar.addView(tvTotalTime);
        // 直播时占据进度条的位置，使清晰度和全屏按钮靠右
        spaceView = new View(context);
        // Same weight as the seek bar. setPlayMode shows exactly one of the two, so the stretching
        // gap goes to whichever is visible.
        bottomBar.addView(spaceView, new LinearLayout.LayoutParams(0, 0, 1));
        tvDefinition = newText(context, "", 13);
        tvDefinition.setPadding(iconPadding, 0, iconPadding, 0);
        tvDefinition.setVisibility(GONE);
        tvDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the list; with no definitions loaded it stays hidden, though the outer
                // listener still fires.
                showDefinitionList(definitionList.getVisibility() != VISIBLE);
                if (definitionClickListener != null) definitionClickListener.onToolsClickListener(v);
            }
        });
        bottomBar.addView(tvDefinition);
        ivFullscreen = new ImageView(context);
        ivFullscreen.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        ivFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenListener != null) fullScreenListener.onToolsClickListener(v);
            }
        });
        bottomBar.addView(ivFullscreen, new LinearLayout.LayoutParams(barHeight, barHeight));
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, bottomParams);

        // 清晰度列表，在底部栏上方靠右
        definitionList = new LinearLayout(context);
        definitionList.setOrientation(LinearLayout.VERTICAL);
        definitionList.setBackgroundColor(BAR_COLOR);
        definitionList.setClickable(true);
        definitionList.setVisibility(GONE);
        LayoutParams listParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listParams.addRule(ABOVE, bottomBar.getId());
        listParams.addRule(ALIGN_PARENT_RIGHT);
        // A right margin of one bar height places the list left of the full-screen button, which
        // is also barHeight wide.
        listParams.rightMargin = barHeight;
        addView(definitionList, listParams);

        // 缓冲等待圈
        waitView = new ProgressBar(context);
        waitView.setIndeterminate(true);
        waitView.setVisibility(GONE);
        LayoutParams waitParams = new LayoutParams(dp(36), dp(36));
        waitParams.addRule(CENTER_IN_PARENT);
        addView(waitView, waitParams);

        // Starts in on-demand mode, which also hides the quality label and list.
        setPlayMode(1);
    }

    private TextView newText(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xffffffff);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setControlIcon(int resId) {
        ivControl.setImageResource(resId);
    }

    public void setFullscreenIcon(int resId) {
        ivFullscreen.setImageResource(resId);
    }

    public void setCurrentTime(String time) {
        tvCurrentTime.setText(time);
    }

    public void setTotalTime(String time) {
        tvTotalTime.setText(time);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setBufferProgress(int progress) {
        seekBar.setSecondaryProgress(progress);
    }

    public void setMaxProgress(int max) {
        seekBar.setMax(max);
    }

    public float getSeekbarMax() {
        return seekBar.getMax();
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * 1 点播（显示进度条和时间），2 直播（没有进度，只留播放键、清晰度和全屏）
     */
    public void setPlayMode(int mode) {
        // Any mode other than 1 is treated as live.
        int progressVisibility = mode == 1 ? VISIBLE : GONE;
        tvCurrentTime.setVisibility(progressVisibility);
        seekBar.setVisibility(progressVisibility);
        tvTotalTime.setVisibility(progressVisibility);
        spaceView.setVisibility(mode == 1 ? GONE : VISIBLE);
        // Quality UI is forced off only for on-demand mode; in live mode the label is left to
        // showDefinitionText.
        if (mode == 1) {
            showDefinitionText(false);
            showDefinitionList(false);
        }
    }

    /**
     * 是否正在播放；只有播放中才会自动隐藏控制栏
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Cancels a pending auto-close. Setting true schedules nothing, so startAutoClose must be
        // called.
        if (!playing) {
            removeCallbacks(autoCloseRunnable);
        }
    }

    public void showWait(boolean show) {
        waitView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 显示/隐藏上下控制栏
     */
    public void setStatusVisiblity(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        // Hiding the bars also closes the list, so it is not left showing on its own.
        if (!visible) {
            showDefinitionList(false);
        }
    }

    public void startAutoClose() {
        // Removing first restarts the countdown, so each interaction gets a full five seconds.
        removeCallbacks(autoCloseRunnable);
        postDelayed(autoCloseRunnable, AUTO_CLOSE_DELAY);
    }

    public void setDefinitionText(String text) {
        tvDefinition.setText(text);
    }

    public void showDefinitionText(boolean show) {
        tvDefinition.setVisibility(show ? VISIBLE : GONE);
    }

    public void showDefinitionList(boolean show) {
        // Shows only when requested and the list is non-empty.
        definitionList.setVisibility(show && !definitions.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * 重建清晰度列表，选中项高亮；点击某项时只有它被选中，并回调onDefinitionClick
     */
    public void notifyDefinition(List<Definition> list) {
        // Keeps the caller's list object, and selection changes below are written into its
        // elements; null becomes an empty list.
        definitions = list == null ? new ArrayList<Definition>() : list;
        // Clears old rows first so repeated calls do not stack items.
        definitionList.removeAllViews();
        int padding = dp(8);
        for (final Definition d : definitions) {
            TextView item = newText(getContext(), d.getName(), 13);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(16), padding, dp(16), padding);
            item.setTextColor(d.isSelect() ? SELECT_COLOR : 0xffffffff);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by identity, so exactly the tapped instance becomes selected even
                    // if another has the same name.
                    for (Definition other : definitions) {
                        other.setSelect(other == d);
                    }
                    // Rebuilds every row so colours match the new selection, then closes the list
                    // before notifying the listener.
                    notifyDefinition(definitions);
                    showDefinitionList(false);
                    if (definitionSelectListener != null) definitionSelectListener.onDefinitionClick(d);
                }
            });
            definitionList.addView(item);
        }
    }

    public void setBackClickListener(OnToolsClickListener listener) {
        this.backClickListener = listener;
    }

    public void setControlListener(OnToolsClickListener listener) {
        this.controlListener = listener;
    }

    public void setFullScreenListener(OnToolsClickListener listener) {
        this.fullScreenListener = listener;
    }

    public void setDefinitionClickListener(OnToolsClickListener listener) {
        this.definitionClickListener = listener;
    }

    public void setOnDefinitionClickListener(onDefinitionClickListener listener) {
        this.definitionSelectListener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One listener type shared by the back, control, full-screen and quality-label clicks; each
     * receives the clicked view.
     */
    public interface OnToolsClickListener {
        void onToolsClickListener(View v);
    }

    /**
     * Fired after a row is chosen, with the selection flags already updated.
     */
    public interface onDefinitionClickListener {
        void onDefinitionClick(Definition definition);
    }
}
