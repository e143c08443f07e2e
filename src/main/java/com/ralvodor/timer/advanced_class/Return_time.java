/*
 * Callback that delivers a time value together with a timer identifier.
 */
package com.ralvodor.timer.advanced_class;

public interface Return_time {

    public void my_time(long time, String id);
}
