/*
 * Callback interface that receives a timer identifier string.
 */
package com.ralvodor.timer.advanced_class;

public interface Identificator_timer {


    public void Identificator(String identificator);
}
