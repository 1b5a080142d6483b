package com.mimevio.seller.reconstract.mine.view.dsrview;

/**
 * One point of a {@link Line}: its label on the x axis (a date) and its value.
 */
public class LinePoint {
    private String x;
    private float y;

    public LinePoint(String x, float y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
