/*
 * Describes one entry that can hold child entries of the same type in resChildren, forming a tree,
 * and implements Parcelable so a whole tree can travel in an Android Parcel. writeToParcel writes
 * the scalar fields, then the nested ParamsBean, then the child list, and the Parcel constructor
 * reads them back in that order. Writing each child goes back through writeToParcel, so a tree of
 * any depth is flattened one node after another. ParamsBean is itself Parcelable and carries three
 * string settings.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResourceModel implements Parcelable {

    /**
     * A plain int, 0 unless the three-argument constructor or setIcon supplies a value; resIcon is
     * a separate string field that this class never links to it.
     */
    private int icon;
    private String name;
    private String url;
    private String resCode;
    private String resIcon;
    private String value;
    private String until;
    private ParamsBean params;
    private List<ResourceModel> resChildren;

    /**
     * A built-in entry with a local icon; url is the code that picks the screen it opens.
     */
    public ResourceModel(int icon, String name, String url) {
        this.icon = icon;
        this.name = name;
        this.url = url;
    }

    /**
     * Leaves every field unset: icon is 0, and all strings, params and resChildren are null.
     */
    public ResourceModel() {
    }

    /**
     * The read order must match writeToParcel exactly, since a Parcel stores values without names.
     * params is rebuilt through ParamsBean's CREATOR using that class's loader, and readParcelable
     * returns null where null was written. createTypedArrayList reads the child count and then one
     * ResourceModel per child, and returns null if the list was null when written.
     */
    protected ResourceModel(Parcel in) {
        this.icon = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.resCode = in.readString();
        this.resIcon = in.readString();
        this.value = in.readString();
        this.until = in.readString();
        this.params = in.readParcelable(ParamsBean.class.getClassLoader());
        this.resChildren = in.createTypedArrayList(ResourceModel.CREATOR);
    }

    public static final Creator<ResourceModel> CREATOR = new Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel in) {
            return new ResourceModel(in);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.resCode);
        dest.writeString(this.resIcon);
        dest.writeString(this.value);
        dest.writeString(this.until);
        // writeParcelable records the nested object's class name before its fields, which
        // readParcelable needs to find ParamsBean.CREATOR on the way back.
        dest.writeParcelable(this.params, flags);
        // writeTypedList writes the size and then each child's own fields, recursing down the
        // tree; a null list is written as a marker that reads back as null.
        dest.writeTypedList(this.resChildren);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResIcon() {
        return resIcon;
    }

    public void setResIcon(String resIcon) {
        this.resIcon = resIcon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUntil() {
        return until;
    }

    public void setUntil(String until) {
        this.until = until;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Returns the stored list itself, so adding to it changes this node's children.
     */
    public List<ResourceModel> getResChildren() {
        return resChildren;
    }

    public void setResChildren(List<ResourceModel> resChildren) {
        this.resChildren = resChildren;
    }

    public static class ParamsBean implements Parcelable {

        /**
         * All three settings are strings, not booleans; nothing here parses them, so callers
         * choose how to read each value.
         */
        private String isLogin;
        private String isDomain;
        private String isBinding;

        public ParamsBean() {
        }

        protected ParamsBean(Parcel in) {
            this.isLogin = in.readString();
            this.isDomain = in.readString();
            this.isBinding = in.readString();
        }

        public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
            @Override
            public ParamsBean createFromParcel(Parcel in) {
                return new ParamsBean(in);
            }

            @Override
            public ParamsBean[] newArray(int size) {
                return new ParamsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isLogin);
            dest.writeString(this.isDomain);
            dest.writeString(this.isBinding);
        }

        public String getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public String getIsDomain() {
            return isDomain;
        }

        public void setIsDomain(String isDomain) {
            this.isDomain = isDomain;
        }

        public String getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(String isBinding) {
            this.isBinding = isBinding;
        }

    }
}
