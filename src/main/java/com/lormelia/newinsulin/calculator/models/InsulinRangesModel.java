/*
 * Holds one row of a range table: a CBS minimum and maximum, a PBS minimum and maximum, an integer
 * result, and comments, image and arrow strings. The constructor fills all eight fields in order.
 * Every field is also public, with a plain getter and setter.
 */
package com.lormelia.newinsulin.calculator.models;

public class InsulinRangesModel {
    /**
     * Nothing here checks that each minimum is at most its maximum, or whether the bounds are
     * inclusive; callers decide that.
     */
    public int CBSMinimumValue,CBSMaximumValue;
    public int PBSMinimumValue,PBSMaximumValue;
    public int result;
    public String comments;
    public String image;
    public String arrow;

    /**
     * Argument order matters: the four ints are CBS minimum, CBS maximum, PBS minimum and PBS
     * maximum, then result. Swapping two of them still compiles without error.
     */
    public InsulinRangesModel(int CBSMinimumValue, int CBSMaximumValue, int PBSMinimumValue, int PBSMaximumValue, int result, String comments, String image, String arrow) {
        this.CBSMinimumValue = CBSMinimumValue;
        this.CBSMaximumValue = CBSMaximumValue;
        this.PBSMinimumValue = PBSMinimumValue;
        this.PBSMaximumValue = PBSMaximumValue;
        this.result = result;
        this.comments = comments;
        this.image = image;
        this.arrow = arrow;
    }

    public String getArrow() {
        return arrow;
    }

    public int getCBSMaximumValue() {
        return CBSMaximumValue;
    }

    public int getCBSMinimumValue() {
        return CBSMinimumValue;
    }

    public String getComments() {
        return comments;
    }

    public String getImage() {
        return image;
    }

    public int getPBSMaximumValue() {
        return PBSMaximumValue;
    }

    public int getPBSMinimumValue() {
        return PBSMinimumValue;
    }

    public int getResult() {
        return result;
    }

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }

    public void setCBSMaximumValue(int CBSMaximumValue) {
        this.CBSMaximumValue = CBSMaximumValue;
    }

    public void setCBSMinimumValue(int CBSMinimumValue) {
        this.CBSMinimumValue = CBSMinimumValue;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPBSMaximumValue(int PBSMaximumValue) {
        this.PBSMaximumValue = PBSMaximumValue;
    }

    public void setPBSMinimumValue(int PBSMinimumValue) {
        this.PBSMinimumValue = PBSMinimumValue;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
