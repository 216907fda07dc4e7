/*
 * Wraps a list of regions in a BaseCallbackBean subclass; each region holds an id, a name and a
 * selected flag.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class RegionEntity extends BaseCallbackBean {

    private List<RegionSubEntity> data;

    public static class RegionSubEntity {

        /**
         * region_id is a String, so ids must be compared with equals, not ==.
         */
        private String region_id;
        private String name;
        /**
         * A primitive boolean, so it reads false until setSelected is called; nothing in this
         * class changes it otherwise.
         */
        private boolean selected;

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public List<RegionSubEntity> getData() {
        return data;
    }

    public void setData(List<RegionSubEntity> data) {
        this.data = data;
    }
}
