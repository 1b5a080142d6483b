/*
 * Two float arrays for lines, plus a TextView.
 */
package com.mimevio.seller.reconstract.diary.model;

import android.widget.TextView;

public class PathObj {
    public float[] line1;
    public float[] line2;
    public TextView tv;
}
