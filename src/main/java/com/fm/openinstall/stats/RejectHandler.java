/*
 * Instead of throwing, redirects a task the executor rejects onto the collector's queue. The
 * worker loop that drains that queue runs it later.
 */
package com.fm.openinstall.stats;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class RejectHandler implements RejectedExecutionHandler {
    private final StatsCollector collector;

    RejectHandler(StatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        this.collector.queue.offer(task);
    }
}
