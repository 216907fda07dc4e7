/*
 * Pairs an integer key with a name and a selected int; lists of it appear in IdentifyEntity,
 * MyYueEntity and OrderListModelEntity.
 */
package com.fenbevan.entity.home.user;

public class CommonParamEntity {

    private int key;
    private String name;
    private int selected;

    public CommonParamEntity() {
    }

    /**
     * Leaves selected at 0, so new CommonParamEntity(2, "A") reports getSelected() == 0 until
     * setSelected runs.
     */
    public CommonParamEntity(int key, String name) {
        this.key = key;
        this.name = name;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
