/*
 * Describes a tap target as two strings and is Serializable, so the whole object can be passed
 * along in one piece.
 */
package com.fenbevan.entity.home.global;

import java.io.Serializable;

/**
 * Where a tap leads: tpl names the page, param is a JSON JumpParamBean for it.
 */
public class JumpSetBean implements Serializable {
    private String tpl;
    /**
     * Kept as raw JSON text, which is parsed where it is used and not here.
     */
    private String param;

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
