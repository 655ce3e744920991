/*
 * Drives flushes from the main looper. start posts this object at once, and each run requests a
 * flush and reposts itself a minute later. stop removes the pending post.
 */
package com.fm.openinstall.stats;

import android.content.Context;
import android.os.Handler;

class HandlerDispatcher extends Handler implements Dispatcher, Runnable {
    private final StatsCollector collector;

    HandlerDispatcher(Context context, StatsCollector collector) {
        super(context.getMainLooper());
        this.collector = collector;
    }

    @Override
    public void start() {
        post(this);
    }

    @Override
    public void stop() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        this.collector.flushAsync();
        postDelayed(this, 60000L);
    }
}
