/*
 * Models one expert-list response: three string lists for the sort, level and type filters, and a
 * list of RowsBean entries for the current page. Every value is a string, including price and
 * status, so callers compare or parse them as text. Nothing initializes the lists, so any list the
 * response lacks stays null.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 专家列表: the filter values (sort, level, type) and one page of experts in rows.
 */
public class ExpertBean {
    private List<String> sort;
    private List<String> level;
    private List<String> type;
    private List<RowsBean> rows;

    public List<String> getSort() {
        return sort;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }

    public List<String> getLevel() {
        return level;
    }

    public void setLevel(List<String> level) {
        this.level = level;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean is static, so it can be created without an enclosing ExpertBean instance, which a
     * reflective JSON mapper needs.
     */
    public static class RowsBean {
        private String id;
        private String name;
        private String img_url;
        private String info;
        private String level_name;
        private String type_name;
        /**
         * price is text, not a number. Any arithmetic or numeric sorting needs parsing and a plan
         * for empty or non-numeric values.
         */
        private String price;
        /**
         * status is text too, so compare it with equals, not ==.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
