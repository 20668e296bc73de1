/*
 * Wraps a list of ResultBean entries, each made of title, content and createTime strings. Only the
 * nested ResultBean is Parcelable, so single entries can be passed between components while the
 * wrapper itself cannot. getResult returns the stored list, or null when none was set.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SystemMsgModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer SystemMsgModel. Its Parcel constructor
     * reads title, content and createTime in the order writeToParcel writes them, and the two must
     * change together.
     */
    public static class ResultBean implements Parcelable {

        private String title;
        private String content;
        private String createTime;

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.createTime = in.readString();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that none of the flattened fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.createTime);
        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
