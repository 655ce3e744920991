/*
 * Triggers flushes from a daemon Timer thread: the first runs at once, then one runs every minute
 * until stop cancels the timer.
 */
package com.fm.openinstall.stats;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

class ThreadDispatcher extends TimerTask implements Dispatcher {
    private final Timer timer = new Timer(true);
    private final StatsCollector collector;

    ThreadDispatcher(Context context, StatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void start() {
        this.timer.schedule(this, 0L, 60000L);
    }

    @Override
    public void stop() {
        // A cancelled Timer accepts no new tasks, and a TimerTask may be scheduled only once. So
        // this dispatcher cannot be restarted.
        this.timer.cancel();
    }

    @Override
    public void run() {
        this.collector.flushAsync();
    }
}
