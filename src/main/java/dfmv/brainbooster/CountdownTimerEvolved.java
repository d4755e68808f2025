/*
 * Runs a countdown on the main thread's Handler. start() sets the time left to the full length,
 * and count() turns that into an absolute deadline on the elapsedRealtime clock and posts the tick
 * runnable, which reposts itself until the deadline passes. pause() cancels the pending tick and
 * saves what is left before the deadline; resume() counts down from that saved value. The running
 * and paused flags decide which calls act, so pause() before start() and resume() without a pause
 * do nothing.
 */
package dfmv.brainbooster;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer that can also pause and resume: onTick every
 * countDownInterval with the time left, onFinish when none is left. pause() keeps the time left
 * and resume() counts down from it.
 */
public abstract class CountdownTimerEvolved {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long millisLeft;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(left);
                // Waiting min(interval, left) puts the last tick on the deadline: with interval
                // 1000 and 2500 ms left, onTick(2500) runs, then onTick(1500), then onTick(500)
                // with a 500 ms wait, then onFinish.
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    public CountdownTimerEvolved(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountdownTimerEvolved start() {
        paused = false;
        millisLeft = millisInFuture;
        count();
        return this;
    }

    public synchronized void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            running = false;
            paused = true;
        }
    }

    public synchronized void resume() {
        if (paused) {
            paused = false;
            count();
        }
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    private void count() {
        // Removing first stops a second start() or resume() from running two tick chains at once.
        handler.removeCallbacks(tick);
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }
}
