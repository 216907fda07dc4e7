/*
 * Collects the search page's content: a single suggested entry in hot, a list of tagged words in
 * list, and ads that reuse the home page banner type. Hot and list share ListBean, so each word
 * carries its own optional colours in a nested Button.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Hot search words, the suggested word (hot) and the ads of the search page.
 */
public class HotWordsBean extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Public and without a getter, so it is read directly, unlike the other fields.
         */
        public List<HomeDataEntity.DataBean.BannersBean> ads_list;
        private ListBean hot;
        private List<ListBean> list;

        public ListBean getHot() {
            return hot;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String tag_name;
            private Button button;

            public String getTag_name() {
                return tag_name;
            }

            public Button getButton() {
                return button;
            }

            /**
             * Colours as "#RRGGBB", or empty for the default look.
             */
            public static class Button {
                /**
                 * Text that is not parsed here; check for an empty value before handing it to a
                 * colour parser.
                 */
                private String font_color;
                private String bg_color;

                public String getFont_color() {
                    return font_color;
                }

                public String getBg_color() {
                    return bg_color;
                }
            }
        }
    }
}
