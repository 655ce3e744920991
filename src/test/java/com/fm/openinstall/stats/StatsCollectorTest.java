/*
 * End-to-end Robolectric test: it records events and durations, starts the collector, drives the
 * main looper and checks for exactly one report.
 */
package com.fm.openinstall.stats;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsCollectorTest {
    @Test
    public void recordsAndReportsOnceWhenDue() throws Exception {
        StatsCollector collector = StatsCollector.getInstance(RuntimeEnvironment.getApplication());
        collector.recordEvent("a", 5);
        collector.recordEvent("", 6);
        collector.recordEvent("b", 7);
        collector.recordDuration(1);
        collector.recordDuration(8);
        collector.setInterval(60);
        collector.start();
        ShadowLooper.idleMainLooper();
        Thread.sleep(1000);
        collector.recordAndFlush(9);
        Thread.sleep(1000);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatsCollector");
        assertEquals(1, logs.size());
        // Only events a and b and duration 8 may appear. The empty-named event, duration 1 and the
        // value 9 must be absent.
        assertTrue(logs.get(0).msg.matches("a,\\d+,5;b,\\d+,7;\\d+,8;"));
        // Starting an already started collector must fail.
        assertThrows(IllegalThreadStateException.class, collector::start);
    }
}
