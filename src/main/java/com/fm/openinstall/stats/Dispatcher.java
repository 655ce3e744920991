/*
 * Abstracts a periodic flush trigger that is started once and stopped later.
 */
package com.fm.openinstall.stats;

interface Dispatcher {
    void start();

    void stop();
}
