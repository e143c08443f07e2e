/*
 * Listener told, by identifier string, which timer has finished.
 */
package com.ralvodor.timer.advanced_class;

public interface OnFinishListener {
    void onFinish(String identificator);

}
