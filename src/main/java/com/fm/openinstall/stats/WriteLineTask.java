/*
 * Appends one line to the log file under the collector's lock, so it never interleaves with a
 * flush. The text is written exactly as given.
 */
package com.fm.openinstall.stats;

import com.fm.openinstall.util.FileUtils;

class WriteLineTask implements Runnable {
    private final StatsCollector collector;
    private final String line;

    WriteLineTask(StatsCollector collector, String line) {
        this.collector = collector;
        this.line = line;
    }

    @Override
    public void run() {
        synchronized (this.collector.lock) {
            FileUtils.append(this.collector.context, "AliveLog.txt", this.line);
        }
    }
}
