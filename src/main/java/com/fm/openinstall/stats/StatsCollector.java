/*
 * Collects usage records as a process-wide singleton and hands all file work to a one-thread
 * executor. recordEvent and recordDuration build comma-separated, semicolon-terminated lines and
 * queue them through appendLine. flush and recordAndFlush queue a FlushTask on the same executor,
 * so accepted tasks run one at a time in submission order. start launches the looper thread and a
 * dispatcher chosen by API level, and stop clears the running flag and stops the dispatcher. The
 * "FM_last_time" preference, set by resetLog, drives shouldReport's timing check.
 */
package com.fm.openinstall.stats;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fm.openinstall.util.FileUtils;
import com.fm.openinstall.util.Logger;
import com.fm.openinstall.util.Preferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StatsCollector {
    private static volatile StatsCollector instance;
    private Dispatcher dispatcher;
    Logger logger = Logger.getLogger(StatsCollector.class);
    private ExecutorService executor;
    private Long interval;
    private Thread looper;
    LinkedBlockingQueue<Runnable> queue;

    volatile boolean running;
    Object lock;

    Context context;

    private StatsCollector(Context context) {
        this.interval = null;
        this.queue = new LinkedBlockingQueue<>(1);
        this.lock = new Object();
        this.running = true;
        this.context = context;
        // One worker and at most 30 waiting tasks; any submission beyond that goes to
        // RejectHandler instead of blocking the caller.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(30), new LooperThreadFactory(this), new RejectHandler(this));
        this.looper = new Thread(new LooperTask(this));
        this.looper.setName("StatsCollector-looper");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.dispatcher = new HandlerDispatcher(this.context, this);
        } else {
            this.dispatcher = new ThreadDispatcher(this.context, this);
        }
    }

    /**
     * Double-checked locking on the volatile field; the Context from the first call is kept, and
     * later arguments are ignored.
     */
    public static StatsCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsCollector.class) {
                if (instance == null) {
                    instance = new StatsCollector(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        this.running = true;
        // The looper thread is created once in the constructor, so a second start call throws
        // IllegalThreadStateException.
        this.looper.start();
        this.dispatcher.start();
    }

    public void stop() {
        this.running = false;
        this.dispatcher.stop();
    }

    public void setInterval(long seconds) {
        this.interval = seconds;
    }

    public void recordEvent(String key, long duration) {
        if (!TextUtils.isEmpty(key)) {
            long now = System.currentTimeMillis();
            // For example, key "open" at time 1000 with duration 5 gives "open,1000,5;".
            appendLine(key + "," + now + "," + duration + ";");
        }
    }

    public void recordDuration(long duration) {
        // Durations of 1 or less, including 0 and negatives, are dropped without a record.
        if (duration > 1) {
            long now = System.currentTimeMillis();
            appendLine(now + "," + duration + ";");
        }
    }

    public void recordAndFlush(long duration) {
        recordDuration(duration);
        flush();
    }

    public void flush() {
        flushAsync();
    }

    private void appendLine(String line) {
        WriteLineTask task = new WriteLineTask(this, line);
        this.executor.execute(task);
    }

    // The interval is in seconds; report when none was made yet or the interval has passed since the last one.
    final boolean shouldReport() {
        // Until setInterval is called, no report is ever due.
        if (this.interval == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        long last = Preferences.getLong(this.context, "FM_last_time", 0L);
        // Example: interval 60, last 100000, now 161000 gives 60000 < 61000, so this returns true.
        return last == 0 || this.interval * 1000L < now - last;
    }

    final void flushAsync() {
        FlushTask asyncFlush = new FlushTask(this);
        this.executor.execute(asyncFlush);
    }

    public void resetLog() {
        FileUtils.delete(this.context, "AliveLog.txt");
        // Storing the current time restarts the interval window that shouldReport measures.
        Preferences.putLong(this.context, "FM_last_time", System.currentTimeMillis());
    }
}
