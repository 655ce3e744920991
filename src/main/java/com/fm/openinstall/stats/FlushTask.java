/*
 * Reads the accumulated log under the collector's lock and, if it is non-empty and a report is
 * due, logs it and then resets it.
 */
package com.fm.openinstall.stats;

import com.fm.openinstall.util.FileUtils;

class FlushTask implements Runnable {
    private final StatsCollector collector;

    FlushTask(StatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        // Appends take the same lock, so no line can land between the read and the reset.
        synchronized (this.collector.lock) {
            String log = FileUtils.read(this.collector.context, "AliveLog.txt");
            if (!log.isEmpty() && this.collector.shouldReport()) {
                this.collector.logger.info(log);
                this.collector.resetLog();
            }
        }
    }
}
