/*
 * Wraps a list of ResultBean entries, where each entry is one title and content string pair. The
 * outer object only stores the list, and the two fields of each entry are independent of each
 * other.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class GasKnowledgeData {

    /**
     * Stays null until setResult runs; nothing here creates an empty list by default.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
