/*
 * Response whose only payload is a jump target in data; getData().getJumpSet() throws
 * NullPointerException if data is absent.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

public class CommitTuihuoEntity extends BaseCallbackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private JumpSetBean jumpSet;

        public JumpSetBean getJumpSet() {
            return jumpSet;
        }

    }
}
