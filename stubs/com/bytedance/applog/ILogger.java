// Part of the small working replacement for the event-reporting client (its server can't be had):
// the logger that the app hands in; the replacement uploads each report through it.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable e);
}
