/*
 * Holds one method that, as shown, always returns zero.
 */
package com.ralvodor.timer.My_Class;

public class Get_current_progress {

    public long get_current_my_timer(){
        return 0;
    }
}
