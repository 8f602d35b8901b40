/*
 * A mutable label with a selected flag; text starts null and choose false, and both change only
 * through the setters.
 */
package com.elbelio.mexicod.bean;

/**
 * One choice (an amount or a term) in the loan screen's lists, with its selected flag.
 */
public class TextBean {
    private String text;
    private boolean choose;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
