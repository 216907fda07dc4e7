/*
 * Holds one course video's detail under data: its course and video ids, playback address, title,
 * date text, body text and a nested lecturer card. Every field has both a getter and a setter and
 * none is checked, so any value, null included, is stored and read back as is.
 */
package com.fenbevan.entity.home.topic;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class CourseDetailEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private String pro_id;
        private String video_id;
        /**
         * Plain text; nothing here checks that it forms a playable address.
         */
        private String video_url;
        private String name;
        /**
         * Kept as text, so any formatting or parsing is the caller's job.
         */
        private String date;
        /**
         * Returned unchanged; any markup in it is left for the caller to render.
         */
        private String content;
        /**
         * A single nested object that reads null when unset, so check it before reading its
         * fields.
         */
        private Lecturer lecturer;

        /**
         * Card data for the course's lecturer: a thumb image string, a name, a subtitle and a tip,
         * all plain text with setters.
         */
        public static class Lecturer {

            private String thumb;
            private String name;
            private String subtitle;
            private String tip;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Lecturer getLecturer() {
            return lecturer;
        }

        public void setLecturer(Lecturer lecturer) {
            this.lecturer = lecturer;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
