package com.ralvodor.timer.My_Class;

public interface Restart_view {
    void restart_view(long prepare, long time_cap,long rest, long cycles,int rounds,int current_cycles);
}
