/*
 * Supplies the threads that run collector tasks. Each gets the same fixed name and otherwise the
 * creating thread's defaults.
 */
package com.fm.openinstall.stats;

import java.util.concurrent.ThreadFactory;

class LooperThreadFactory implements ThreadFactory {
    LooperThreadFactory(StatsCollector collector) {
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, "StatsCollector-worker");
    }
}
