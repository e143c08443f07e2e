/*
 * One-method callback that receives six timer values named in its signature.
 */
package com.ralvodor.timer.My_Class;

public interface Restart_view {
    void restart_view(long timp_rest_time, long timp_work_time, long timp_prepare, long cycles_rest, int count_round, int cycle_round);
}
