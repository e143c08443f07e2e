package com.ralvodor.timer.Counter_class;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

// Counts totalTime down on the main thread: after delay it ticks every interval with the time left read
// from the clock, so that late ticks do not add up, then finishes once
public abstract class PreciseCountdown {
    private final long totalTime;
    private final long interval;
    private final long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long timeLeft = totalTime - (SystemClock.uptimeMillis() - startTime);
            if (timeLeft <= 0) {
                cancelled = true;
                onFinished();
                return;
            }
            onTick(timeLeft);
            // Checked after onTick, which may call cancel() before the next tick is posted.
            if (!cancelled) {
                // Waits only until the next multiple of interval after startTime, so a late tick
                // does not shift the ones after it; e.g. interval 10 with 23 ms gone waits 7, due
                // at 30.
                handler.postDelayed(this, interval - (SystemClock.uptimeMillis() - startTime) % interval);
            }
        }
    };

    public PreciseCountdown(long totalTime, long interval, long delay) {
        this.totalTime = totalTime;
        this.interval = interval;
        this.delay = delay;
    }

    public void start() {
        cancelled = false;
        // startTime is when the first tick runs, so that tick reports the whole totalTime.
        startTime = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long timeLeft);

    public abstract void onFinished();
}
