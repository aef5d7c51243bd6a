/*
 * Reveals text one character at a time in a TextView by posting a runnable on a Handler. Once the
 * whole text is shown and the loop count is not zero, it starts a repeating timer whose ticks and
 * finish go to the single listener. startTyping cancels the pending runnable and any running timer
 * before it begins, so a new call replaces the previous one instead of overlapping it. stop
 * cancels both. The type helpers fix the initial delay at 0.5 seconds, except typeOnce, and differ
 * only in loop count and pause.
 */
package com.solvetro.alpha;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lib.with.util.HandlerTimerFactory;

public class TextTyping extends TextView {

    /**
     * StateHandler overrides this with 60 through setCharDelay.
     */
    private long charDelayMs = 55;  // 每字显示延迟（毫秒）

    /**
     * Runs from 0 to the text length plus one. Each run shows the first charIndex characters and
     * then increments it.
     */
    private int charIndex;
    private CharSequence text;

    private double pauseSec;
    /**
     * Zero means no timer after typing. Any other value is passed to the timer as its repeat
     * count.
     */
    private int loopCount;

    private HandlerTimerFactory.RepeatTimer loopTask;

    private Handler handler = new Handler();

    public interface TypingListener {
        void onProgress(int second, boolean isFinish);
    }

    private TypingListener listener;

    public void notifyProgress(int second, boolean isFinish) {
        if (listener != null) {
            listener.onProgress(second, isFinish);
        }
    }

    private Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
        	// For "ab" (length 2), the runs show "", "a" and "ab" as charIndex goes from 0 to 3.
        	// The fourth run finds charIndex 3 and takes the else branch, so one more character
        	// delay passes after the full text before the timer starts.
        	final int len = text.length();
            if (charIndex < len + 1) {
                CharSequence displayed = text.subSequence(0, charIndex++);
                setText(displayed);
                if (charIndex <= len + 1) {
                    handler.postDelayed(typeRunnable, charDelayMs);
                }
            } else {
                // Whole text shown: count down the pause and report each tick and the end
                if (loopCount != 0) {
                    // pauseSec and loopCount go to the timer as they are. Ticks report loopCount
                    // minus the tick value, and the finish reports (0, true), which StateHandler
                    // treats as the end of the message.
                    loopTask = HandlerTimerFactory.repeatSeconds(pauseSec, loopCount)
                            .setListener(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                                @Override
                                public void onTick(int second) {
                                    notifyProgress(loopCount - second, false);
                                }
                                @Override
                                public void onFinish() {
                                    notifyProgress(0, true);
                                }
                            });
                } else {
                    // With no loops, nothing is reported after typing, so a typeNoRepeat listener
                    // never receives isFinish true.
                    if (loopTask != null) {
                        loopTask.stopTimer();
                    }
                }
            }
        }
    };

    public void stop() {
        handler.removeCallbacks(typeRunnable);
        if (loopTask != null) {
            loopTask.stopTimer();
        }
    }

    public void startTyping(double s, CharSequence text, int loopCount, double sec, TypingListener listener) {
        this.listener = listener;
        this.pauseSec = sec;
        this.loopCount = loopCount;
        // Removing queued runs first keeps two typing runs from advancing charIndex together.
        handler.removeCallbacks(typeRunnable);
        this.text = text;
        // A null text cancels the old run's typing but leaves its timer and displayed text in
        // place.
        if (this.text != null) {
            if (loopTask != null) {
                loopTask.stopTimer();
            }
            charIndex = 0;
            setText("");
            // With s = 0.5 and 60 ms per character, the first run comes at 560 ms and shows
            // nothing, and the first letter appears at 620 ms.
            handler.postDelayed(typeRunnable, charDelayMs + (int) (s * 1000));
        }
    }

    public TextTyping setCharDelay(long charDelayMs) {
        // Returns this so the delay can be set and typing started in one chain. Runs already in
        // progress use the new value too, because the runnable reads the field at each step.
        this.charDelayMs = charDelayMs;
        return this;
    }

    public void typeOnce(double s, CharSequence showText, TypingListener listener) {
        startTyping(s, showText, 1, 0, listener);
    }

    public void typeWithPause(CharSequence showText, double sec, TypingListener listener) {
        startTyping(0.5, showText, 1, sec, listener);
    }

    public void typeDefault(CharSequence showText, TypingListener listener) {
        startTyping(0.5, showText, 1, 0.5, listener);
    }

    public void typeWithDelay(CharSequence showText, double s, TypingListener listener) {
        startTyping(0.5, showText, 1, s, listener);
    }

    public void typeNoRepeat(CharSequence showText, TypingListener listener) {
        startTyping(0.5, showText, 0, 0, listener);
    }

    public void typeRepeated(CharSequence showText, int loopCount, double sec, TypingListener listener) {
        startTyping(0.5, showText, loopCount, sec, listener);
    }

    public TextTyping(Context context) {
        super(context);
    }

    public TextTyping(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
