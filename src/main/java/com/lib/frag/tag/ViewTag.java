/*
 * Holds the state for one tagged element: its type, index and either a label (with an optional
 * level) or a name, a 3D position, a projected 2D position, a size, an alpha and an RGBA color.
 * Every field is read and written through plain getters and setters. The only behaviour is
 * ordering by z, so a sorted list puts the largest z first.
 */
package com.lib.frag.tag;

public class ViewTag implements Comparable<ViewTag> {

    private int size;
    private int type;
    private int index;
    private int viewIndex;
    private float z;
    private float x;
    private float y;
    /**
     * Screen coordinates after projection, set separately from x, y and z; nothing here computes
     * them from those values.
     */
    private float projectedX;
    private float projectedY;
    private String name;
    private String label;
    private int level;
    /**
     * Alpha starts fully opaque at 1 and is kept apart from colorAlpha, which also starts at 1.
     */
    private float alpha = 1f;
    /**
     * Color channels default to mid grey, 0.5 each, until setRed, setGreen or setBlue is called.
     */
    private float red = 0.5f;
    private float green = 0.5f;
    private float blue = 0.5f;
    private float colorAlpha = 1f;

    /**
     * Label-based constructor; name stays null and level stays 0.
     */
    public ViewTag(int type, int index, String label) {

        this.type = type;
        this.index = index;
        this.label = label;
    }

    public ViewTag(int type, int index, String label, int level) {

        this.type = type;
        this.index = index;
        this.label = label;
        this.level = level;
    }

    /**
     * Name-based constructor; label stays null until setLabel is called.
     */
    public ViewTag(int type, String name, int index) {

        this.type = type;
        this.name = name;
        this.index = index;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {

        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setSize(int size) {
        this.size = size;
    }

    // Higher z-order sorts first
    @Override
    public int compareTo(ViewTag other) {

        // The arguments are swapped so that larger z comes first: comparing a tag at z 1 with one
        // at z 3 gives a positive result, so the z 3 tag sorts ahead. Float.compare orders NaN
        // above every number, so a NaN z sorts first.
        return Float.compare(other.z, z);
    }

    public float getColorAlpha() {
        return colorAlpha;
    }

    public float getBlue() {
        return blue;
    }

    public float getGreen() {
        return green;
    }

    public float getRed() {
        return red;
    }

    public int getType() {
        return type;
    }

    public float getProjectedX() {
        return projectedX;
    }

    public float getProjectedY() {
        return projectedY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setColorAlpha(float colorAlpha) {

        this.colorAlpha = colorAlpha;
    }

    public void setBlue(float blue) {

        this.blue = blue;
    }

    public void setGreen(float green) {

        this.green = green;
    }

    public void setRed(float red) {

        this.red = red;
    }

    public void setProjectedX(float projectedX) {

        this.projectedX = projectedX;
    }

    public void setProjectedY(float projectedY) {

        this.projectedY = projectedY;
    }
}
