/*
 * Holds the points of one chart line with its color string and a Y range that is computed on
 * demand. getMaxY and getMinY scan the points only while their field still holds its starting
 * sentinel, then keep the result. Points added later therefore do not change a range that has
 * already been computed, unless setMaxY or setMinY replaces it.
 */
package com.mimevio.seller.reconstract.mine.view.dsrview;

import java.util.ArrayList;
import java.util.Arrays;

public class Line {
    private ArrayList<LinePoint> points = new ArrayList<LinePoint>();
    private String color = "#ff6c6c";
    /**
     * Float.MIN_VALUE is the smallest positive float, so a point with Y at or below zero never
     * replaces it in the scan in getMaxY.
     */
    private float maxY = Float.MIN_VALUE;
    private float minY = Float.MAX_VALUE;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<LinePoint> getPoints() {
        return points;
    }

    public void addPoints(LinePoint... points){
        this.points.addAll(Arrays.asList(points));
    }

    public void addPoint(LinePoint point){
        points.add(point);
    }

    public LinePoint getPoint(int index) {
        // An index past the end returns the first point: with three points, index 5 gives point 0.
        // An empty list or a negative index makes get throw.
        return index > points.size() - 1 ? points.get(0) : points.get(index);
    }

    public int getSize() {
        return points.size();
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public float getMaxY() {

        if (maxY != Float.MIN_VALUE) {
            return maxY;
        }

        for (LinePoint point : points) {
            maxY = point.getY() > maxY ? point.getY() : maxY;
        }

        // fall back to a default maximum when no usable value was found
        if (maxY == 0 || maxY == Float.MIN_VALUE) {
            maxY = 5;
        }

        return maxY;
    }

    public float getMinY() {
        // With no points, minY keeps Float.MAX_VALUE, which is returned, and the list is scanned
        // again on the next call.
        if (minY != Float.MAX_VALUE) {
            return minY;
        }
        for (LinePoint point : points) {
            minY = point.getY() < minY ? point.getY() : minY;
        }
        return minY;
    }

}
