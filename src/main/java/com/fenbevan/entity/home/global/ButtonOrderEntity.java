/*
 * Read-only button description made of a name, a highlight value, cancel messages and a jump
 * target.
 */
package com.fenbevan.entity.home.global;

import java.util.List;

public class ButtonOrderEntity {

    private String name;
    private String highlight;
    /**
     * There is no setter, so this stays null unless filled from outside the class, for example by
     * reflection; check it before iterating.
     */
    private List<String> cancel_msg;

    private JumpSetBean jumpSet;

    public List<String> getCancel_msg() {
        return cancel_msg;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getName() {
        return name;
    }

    public JumpSetBean getJumpSet() {
        return jumpSet;
    }

}
