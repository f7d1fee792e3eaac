/*
 * Holds one pie slice's share of the total as a fraction, and whether its pop-up label should be
 * shown; PieGraph creates one per slice on every draw, with the label flag starting false.
 */
package com.ibm.qmf.graphutil;

public class PieSlice {
    public PieSlice() {
    }

    public PieSlice(double sliceFraction) {
        this.sliceFraction = sliceFraction;
    }

    public double getSliceFraction() {
        return sliceFraction;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setSliceFraction(double sliceFraction) {
        this.sliceFraction = sliceFraction;
    }

    private boolean showLabel = false;
    private double sliceFraction = 0;

}
