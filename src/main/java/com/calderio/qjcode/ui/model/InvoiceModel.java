/*
 * Holds six account-level strings, an appointmentUser flag and a list of RecBean entries, and
 * passes them between Android components as a Parcelable. Each entry holds rcvblid, rcvblym,
 * rcvblamt, rcvblpenalty, checkstate and a select flag. At both levels, booleans are written as a
 * single byte, 1 or 0, and read back as true for any nonzero byte. Read and write order must match
 * at both levels.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceModel implements Parcelable {

    private String appno;
    private String consno;
    private String groupconsno;
    private String servicecustno;
    private String printrule;
    private String gasnarure;
    /**
     * A primitive boolean, so it defaults to false when never set. It travels as one byte, not as
     * a string.
     */
    private boolean appointmentUser;
    /**
     * Null until setRec runs; a null list survives parcelling as null.
     */
    private List<RecBean> rec;

    /**
     * Leaves the strings and the list null and appointmentUser false.
     */
    public InvoiceModel() {
    }

    /**
     * Reads six strings, one byte, then the rec list, matching writeToParcel. The six strings have
     * the same type, so swapping two reads, for example consno and groupconsno, would not fail. It
     * would silently put each value in the other field.
     */
    protected InvoiceModel(Parcel in) {
        this.appno = in.readString();
        this.consno = in.readString();
        this.groupconsno = in.readString();
        this.servicecustno = in.readString();
        this.printrule = in.readString();
        this.gasnarure = in.readString();
        // Turns the byte written by writeToParcel back into the flag: 1 gives true and 0 gives
        // false.
        this.appointmentUser = in.readByte() != 0;
        // Each entry is rebuilt through RecBean.CREATOR. A null list comes back as null, and an
        // empty list as an empty list.
        this.rec = in.createTypedArrayList(RecBean.CREATOR);
    }

    /**
     * The Android framework looks up this field by name to rebuild InvoiceModel objects; it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<InvoiceModel> CREATOR = new Creator<InvoiceModel>() {
        @Override
        public InvoiceModel createFromParcel(Parcel in) {
            return new InvoiceModel(in);
        }

        @Override
        public InvoiceModel[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new InvoiceModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appno);
        dest.writeString(this.consno);
        dest.writeString(this.groupconsno);
        dest.writeString(this.servicecustno);
        dest.writeString(this.printrule);
        dest.writeString(this.gasnarure);
        // Writes byte 1 for true and 0 for false, the encoding that the readByte() != 0 check in
        // the constructor expects.
        dest.writeByte(this.appointmentUser ? (byte) 1 : (byte) 0);
        // Written last, after the flag byte, so the entries follow all the top-level fields.
        dest.writeTypedList(this.rec);
    }

    public String getAppno() {
        return appno;
    }

    public void setAppno(String appno) {
        this.appno = appno;
    }

    public String getConsno() {
        return consno;
    }

    public void setConsno(String consno) {
        this.consno = consno;
    }

    public String getGroupconsno() {
        return groupconsno;
    }

    public void setGroupconsno(String groupconsno) {
        this.groupconsno = groupconsno;
    }

    public String getServicecustno() {
        return servicecustno;
    }

    public void setServicecustno(String servicecustno) {
        this.servicecustno = servicecustno;
    }

    public String getPrintrule() {
        return printrule;
    }

    public void setPrintrule(String printrule) {
        this.printrule = printrule;
    }

    public String getGasnarure() {
        return gasnarure;
    }

    public void setGasnarure(String gasnarure) {
        this.gasnarure = gasnarure;
    }

    public boolean isAppointmentUser() {
        return appointmentUser;
    }

    public void setAppointmentUser(boolean appointmentUser) {
        this.appointmentUser = appointmentUser;
    }

    public List<RecBean> getRec() {
        return rec;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up here and in the next
     * parcel.
     */
    public void setRec(List<RecBean> rec) {
        this.rec = rec;
    }

    /**
     * One entry of rec. The select flag is written into the parcel along with the strings, so a
     * choice made on one side of the round trip is kept on the other.
     */
    public static class RecBean implements Parcelable {

        private String rcvblid;
        private String rcvblym;
        /**
         * rcvblamt and rcvblpenalty are strings, so no sum or rounding happens in this class.
         */
        private String rcvblamt;
        private String rcvblpenalty;
        /**
         * checkstate is a free string, separate from the boolean select; nothing here links the
         * two.
         */
        private String checkstate;
        private boolean select;

        public RecBean() {
        }

        /**
         * Reads five strings and then one byte, the same order writeToParcel uses. A nonzero byte
         * sets select to true.
         */
        protected RecBean(Parcel in) {
            this.rcvblid = in.readString();
            this.rcvblym = in.readString();
            this.rcvblamt = in.readString();
            this.rcvblpenalty = in.readString();
            this.checkstate = in.readString();
            this.select = in.readByte() != 0;
        }

        public static final Creator<RecBean> CREATOR = new Creator<RecBean>() {
            @Override
            public RecBean createFromParcel(Parcel in) {
                return new RecBean(in);
            }

            @Override
            public RecBean[] newArray(int size) {
                return new RecBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rcvblid);
            dest.writeString(this.rcvblym);
            dest.writeString(this.rcvblamt);
            dest.writeString(this.rcvblpenalty);
            dest.writeString(this.checkstate);
            // Uses the same 1-or-0 byte encoding as appointmentUser in the parent.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        public String getRcvblid() {
            return rcvblid;
        }

        public void setRcvblid(String rcvblid) {
            this.rcvblid = rcvblid;
        }

        public String getRcvblym() {
            return rcvblym;
        }

        public void setRcvblym(String rcvblym) {
            this.rcvblym = rcvblym;
        }

        public String getRcvblamt() {
            return rcvblamt;
        }

        public void setRcvblamt(String rcvblamt) {
            this.rcvblamt = rcvblamt;
        }

        public String getRcvblpenalty() {
            return rcvblpenalty;
        }

        public void setRcvblpenalty(String rcvblpenalty) {
            this.rcvblpenalty = rcvblpenalty;
        }

        public String getCheckstate() {
            return checkstate;
        }

        public void setCheckstate(String checkstate) {
            this.checkstate = checkstate;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry and clears select on no other entry, so several entries in the
         * list can be true at once.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
