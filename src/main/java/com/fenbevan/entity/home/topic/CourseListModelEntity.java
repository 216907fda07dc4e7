/*
 * Holds a course list reply as nested beans: the outer object carries one DataBean, whose list
 * holds named groups, and each group holds its own list of ProjectBean entries with pro_id, thumb,
 * title and sub_title strings. Every field is read and written only through its plain getter and
 * setter, so the tree is filled field by field from outside and read back the same way. Nothing
 * here checks or defaults a value, so any field left unset stays null.
 */
package com.fenbevan.entity.home.topic;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.io.Serializable;
import java.util.List;

public class CourseListModelEntity extends BaseCallbackBean {

    /**
     * Null until setData is called; getData hands back whatever was stored, null included.
     */
    private DataBean data;

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Only ListBean and ProjectBean implement Serializable; DataBean and its enclosing class
         * do not.
         */
        public static class ListBean implements Serializable {

            private String name;
            private List<ProjectBean> project;

            public static class ProjectBean implements Serializable {

                private String pro_id;
                private String thumb;
                private String title;
                private String sub_title;

                public String getPro_id() {
                    return pro_id;
                }

                public void setPro_id(String pro_id) {
                    this.pro_id = pro_id;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ProjectBean> getProject() {
                return project;
            }

            /**
             * Stores the caller's list itself without copying, so later changes to that list show
             * through getProject.
             */
            public void setProject(List<ProjectBean> project) {
                this.project = project;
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
