/*
 * Holds a course's chapter list under data.list, where each chapter carries its course and video
 * ids, name, duration, a selected flag and a video status. Unlike the shop replies, every field
 * here has a setter, so callers can rebuild or edit the list, for example moving the selected mark
 * from one chapter to another.
 */
package com.fenbevan.entity.home.topic;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class CourseChapterEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private List<ListBean> list;

        public static class ListBean {

            private String pro_id;
            private String video_id;
            private String name;
            private String duration;
            /**
             * Held as an int rather than a boolean; an unset value reads 0.
             */
            private int isSelected;
            private int video_status;

            public String getPro_id() {
                return pro_id;
            }

            public void setPro_id(String pro_id) {
                this.pro_id = pro_id;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            /**
             * Returns the raw int despite the is prefix, so callers compare it to a value
             * themselves.
             */
            public int isSelected() {
                return isSelected;
            }

            /**
             * Only this chapter changes; clearing the mark on the other chapters is up to the
             * caller.
             */
            public void setSelected(int isSelected) {
                this.isSelected = isSelected;
            }

            public int getVideo_status() {
                return video_status;
            }

            public void setVideo_status(int video_status) {
                this.video_status = video_status;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
