/*
 * Runs an Android CountDownTimer and reports each tick's remaining milliseconds and the finish to
 * listeners, tagged with the identificator given alongside the tick listener. Set both listeners
 * before start, since the callbacks call them directly; stop cancels the timer from the latest
 * start.
 */
package com.ralvodor.timer.Counter_class;

import android.os.CountDownTimer;

import com.ralvodor.timer.advanced_class.OnFinishListener;
import com.ralvodor.timer.advanced_class.Return_time;

public class Counter {
    private CountDownTimer counter;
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

         // A 1 ms interval asks for ticks as often as the framework will deliver them.
         counter=  new CountDownTimer(milliseconds, 1) {

            @Override
            public void onTick(long millisUntilFinished) {
               return_time.my_time(millisUntilFinished,identificator);
            }
            @Override
            public void onFinish() {
                onFinishListener.onFinish(identificator);
            }
        }.start();
    }

    public void stop() {
        counter.cancel();
    }
}
