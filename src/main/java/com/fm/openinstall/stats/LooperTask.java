/*
 * Worker loop that runs queued tasks one at a time while the collector's running flag is set. take
 * blocks on an empty queue, and an interrupt ends the loop.
 */
package com.fm.openinstall.stats;

class LooperTask implements Runnable {
    private final StatsCollector collector;

    LooperTask(StatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        try {
            while (this.collector.running) {
                this.collector.queue.take().run();
            }
        } catch (InterruptedException e) {
        }
    }
}
