/*
 * Holds only the int id passed to its constructor.
 */
package com.mimevio.seller.reconstract.diary.model;

public class CloseActivity {
    public int id;
    public CloseActivity(int id) {
        this.id = id;
    }
}
