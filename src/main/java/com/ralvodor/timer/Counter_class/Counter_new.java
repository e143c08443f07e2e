/*
 * Same listener and start/stop contract as the CountDownTimer wrapper, but the countdown comes
 * from PreciseCountdown: each tick forwards the time left and the tag to return_time, and
 * onFinished passes the tag to onFinishListener.
 */
package com.ralvodor.timer.Counter_class;

import com.ralvodor.timer.advanced_class.OnFinishListener;
import com.ralvodor.timer.advanced_class.Return_time;

public class Counter_new {
    private PreciseCountdown counter;
    Return_time return_time;
    OnFinishListener onFinishListener;
    String identificator;
    long millis5;
    public void setOnTickListener(Return_time return_time, String identificator) {
this.return_time=return_time;
this.identificator=identificator;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener){
        this.onFinishListener=onFinishListener;}

    public void start(long milliseconds) {

        counter=new PreciseCountdown(milliseconds, 10, 1) {
            @Override
            public void onTick(long timeLeft) {
                return_time.my_time(timeLeft,identificator);
            }
            @Override
            public void onFinished() {
                onFinishListener.onFinish(identificator);
            }
        };
        // Creating the countdown does not run it; it counts only from this call, and stop cancels
        // this latest instance.
        counter.start();

    }

    public void stop() {
        counter.cancel();
    }
}
