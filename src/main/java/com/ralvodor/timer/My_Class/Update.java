/*
 * Callback the list adapters call after removing a deleted row.
 */
package com.ralvodor.timer.My_Class;

public interface  Update {
    void update_view();
}
