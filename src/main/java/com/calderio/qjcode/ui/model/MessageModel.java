/*
 * Carries one message as five strings and implements Parcelable, so it can be written into an
 * Android Parcel and rebuilt from one. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order; CREATOR is the hook the framework uses to
 * call that constructor.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageModel implements Parcelable {

    private String typeName;
    private String content;
    private String createTime;
    private String replyContent;
    private String replyTime;

    public MessageModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * values without names; adding, removing or reordering a field in one method but not the other
     * shifts every later value. readString returns null where null was written, so unset fields
     * survive the round trip.
     */
    protected MessageModel(Parcel in) {
        this.typeName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.replyContent = in.readString();
        this.replyTime = in.readString();
    }

    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.replyContent);
        dest.writeString(this.replyTime);
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

}
