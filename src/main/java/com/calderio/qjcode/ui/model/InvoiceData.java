/*
 * Holds sixteen header strings, a list of InvoicePhoneModel entries and a list of RecBean line
 * items. The header strings are fpqqlsh, the username, passwd and orgcode account strings, the
 * seller and client names, tax codes, address-phone and bank strings, three staff names, and
 * notes. All of this moves through an Android Parcel. The Parcel constructor and writeToParcel
 * must walk the fields in exactly the same order. RecBean follows the same pattern for each line
 * item, and its data sits inside the parent's stream. Apart from this, every accessor just stores
 * or returns its field.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable so the whole object, including both nested lists, can be carried in an
 * Intent or Bundle. writeTypedList only accepts Parcelable elements, so InvoicePhoneModel must be
 * Parcelable as well.
 */
public class InvoiceData implements Parcelable {

    private String fpqqlsh;
    private String username;
    private String passwd;
    private String orgcode;
    private List<InvoicePhoneModel> phoneNum;
    private String infoSellerName;
    private String infoSellerTaxCode;
    private String infoSellerAddressPhone;
    private String infoSellerBankAccount;
    private String infoClientName;
    private String infoClientTaxCode;
    private String infoClientAddressPhone;
    private String infoClientBankAccount;
    private String infoInvoicer;
    private String infoCashier;
    private String infoChecker;
    private String infoNotes;
    private List<RecBean> rec;

    /**
     * Leaves every field null. Callers fill the object through the setters before it is parcelled.
     */
    public InvoiceData() {
    }

    /**
     * Reads in the same order that writeToParcel writes: four strings, the phoneNum list, twelve
     * strings, then the rec list. A Parcel carries no field names, so a reorder, insertion or
     * removal on only one side shifts every later read. For example, dropping the orgcode read
     * would put orgcode's value where phoneNum's list count is expected.
     */
    protected InvoiceData(Parcel in) {
        // readString gives back null where a null was written, so fields that were unset before
        // parcelling stay null afterwards.
        this.fpqqlsh = in.readString();
        this.username = in.readString();
        this.passwd = in.readString();
        this.orgcode = in.readString();
        // createTypedArrayList reads a count and then builds that many items through
        // InvoicePhoneModel.CREATOR. A list written as null comes back as null, and an empty list
        // comes back as an empty ArrayList.
        this.phoneNum = in.createTypedArrayList(InvoicePhoneModel.CREATOR);
        this.infoSellerName = in.readString();
        this.infoSellerTaxCode = in.readString();
        this.infoSellerAddressPhone = in.readString();
        this.infoSellerBankAccount = in.readString();
        this.infoClientName = in.readString();
        this.infoClientTaxCode = in.readString();
        this.infoClientAddressPhone = in.readString();
        this.infoClientBankAccount = in.readString();
        this.infoInvoicer = in.readString();
        this.infoCashier = in.readString();
        this.infoChecker = in.readString();
        this.infoNotes = in.readString();
        this.rec = in.createTypedArrayList(RecBean.CREATOR);
    }

    /**
     * The Android framework looks up this static field by name to rebuild InvoiceData objects from
     * a Parcel. It must stay public, static, final and named CREATOR.
     */
    public static final Creator<InvoiceData> CREATOR = new Creator<InvoiceData>() {
        @Override
        public InvoiceData createFromParcel(Parcel in) {
            return new InvoiceData(in);
        }

        @Override
        public InvoiceData[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null; the framework
            // fills the slots.
            return new InvoiceData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this object writes file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fpqqlsh);
        dest.writeString(this.username);
        dest.writeString(this.passwd);
        dest.writeString(this.orgcode);
        // writeTypedList writes the size, or -1 for a null list, and then calls each element's own
        // writeToParcel. InvoicePhoneModel's read and write order therefore matter to this stream
        // too.
        dest.writeTypedList(this.phoneNum);
        dest.writeString(this.infoSellerName);
        dest.writeString(this.infoSellerTaxCode);
        dest.writeString(this.infoSellerAddressPhone);
        dest.writeString(this.infoSellerBankAccount);
        dest.writeString(this.infoClientName);
        dest.writeString(this.infoClientTaxCode);
        dest.writeString(this.infoClientAddressPhone);
        dest.writeString(this.infoClientBankAccount);
        dest.writeString(this.infoInvoicer);
        dest.writeString(this.infoCashier);
        dest.writeString(this.infoChecker);
        dest.writeString(this.infoNotes);
        // rec is written last, so all the RecBean entries follow the top-level strings in the
        // parcel.
        dest.writeTypedList(this.rec);
    }

    public String getFpqqlsh() {
        return fpqqlsh;
    }

    public void setFpqqlsh(String fpqqlsh) {
        this.fpqqlsh = fpqqlsh;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    /**
     * Returns the live list rather than a copy. Edits made through it change what the next
     * writeToParcel sends.
     */
    public List<InvoicePhoneModel> getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(List<InvoicePhoneModel> phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getInfoSellerName() {
        return infoSellerName;
    }

    public void setInfoSellerName(String infoSellerName) {
        this.infoSellerName = infoSellerName;
    }

    public String getInfoSellerTaxCode() {
        return infoSellerTaxCode;
    }

    public void setInfoSellerTaxCode(String infoSellerTaxCode) {
        this.infoSellerTaxCode = infoSellerTaxCode;
    }

    public String getInfoSellerAddressPhone() {
        return infoSellerAddressPhone;
    }

    public void setInfoSellerAddressPhone(String infoSellerAddressPhone) {
        this.infoSellerAddressPhone = infoSellerAddressPhone;
    }

    public String getInfoSellerBankAccount() {
        return infoSellerBankAccount;
    }

    public void setInfoSellerBankAccount(String infoSellerBankAccount) {
        this.infoSellerBankAccount = infoSellerBankAccount;
    }

    public String getInfoClientName() {
        return infoClientName;
    }

    public void setInfoClientName(String infoClientName) {
        this.infoClientName = infoClientName;
    }

    public String getInfoClientTaxCode() {
        return infoClientTaxCode;
    }

    public void setInfoClientTaxCode(String infoClientTaxCode) {
        this.infoClientTaxCode = infoClientTaxCode;
    }

    public String getInfoClientAddressPhone() {
        return infoClientAddressPhone;
    }

    public void setInfoClientAddressPhone(String infoClientAddressPhone) {
        this.infoClientAddressPhone = infoClientAddressPhone;
    }

    public String getInfoClientBankAccount() {
        return infoClientBankAccount;
    }

    public void setInfoClientBankAccount(String infoClientBankAccount) {
        this.infoClientBankAccount = infoClientBankAccount;
    }

    public String getInfoInvoicer() {
        return infoInvoicer;
    }

    public void setInfoInvoicer(String infoInvoicer) {
        this.infoInvoicer = infoInvoicer;
    }

    public String getInfoCashier() {
        return infoCashier;
    }

    public void setInfoCashier(String infoCashier) {
        this.infoCashier = infoCashier;
    }

    public String getInfoChecker() {
        return infoChecker;
    }

    public void setInfoChecker(String infoChecker) {
        this.infoChecker = infoChecker;
    }

    public String getInfoNotes() {
        return infoNotes;
    }

    public void setInfoNotes(String infoNotes) {
        this.infoNotes = infoNotes;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries here changes this
     * invoice's line items.
     */
    public List<RecBean> getRec() {
        return rec;
    }

    public void setRec(List<RecBean> rec) {
        this.rec = rec;
    }

    /**
     * One line item of the invoice: fourteen strings that travel through a Parcel in their
     * declaration order, nested inside the parent's rec list.
     */
    public static class RecBean implements Parcelable {

        private String listGoodsName;
        private String listStandard;
        private String listUnit;
        /**
         * listNumber, listPrice, listAmount and listTaxAmount are held as strings. No arithmetic
         * or rounding happens here, and nothing checks that they are numeric or that they agree
         * with each other.
         */
        private String listNumber;
        private String listPrice;
        private String listAmount;
        private String listTaxAmount;
        private String listPriceKind;
        private String infoTaxRate;
        private String spbm;
        /**
         * spbm, spmc, yhzcbs, lslbs and zzstsgl are opaque strings that are copied as given; this
         * class gives them no meaning or format.
         */
        private String spmc;
        private String yhzcbs;
        private String lslbs;
        private String zzstsgl;

        /**
         * Leaves all fourteen fields null until the setters run.
         */
        public RecBean() {
        }

        /**
         * Reads the fourteen strings in the order writeToParcel writes them. Each entry's bytes
         * follow the previous entry's bytes in the rec list, so a mismatch misaligns this entry
         * and every later one.
         */
        protected RecBean(Parcel in) {
            this.listGoodsName = in.readString();
            this.listStandard = in.readString();
            this.listUnit = in.readString();
            this.listNumber = in.readString();
            this.listPrice = in.readString();
            this.listAmount = in.readString();
            this.listTaxAmount = in.readString();
            this.listPriceKind = in.readString();
            this.infoTaxRate = in.readString();
            this.spbm = in.readString();
            this.spmc = in.readString();
            this.yhzcbs = in.readString();
            this.lslbs = in.readString();
            this.zzstsgl = in.readString();
        }

        /**
         * InvoiceData(Parcel) passes this creator to createTypedArrayList, which calls
         * createFromParcel once per line item.
         */
        public static final Creator<RecBean> CREATOR = new Creator<RecBean>() {
            @Override
            public RecBean createFromParcel(Parcel in) {
                return new RecBean(in);
            }

            @Override
            public RecBean[] newArray(int size) {
                // Allocates an array of nulls; the framework fills the slots.
                return new RecBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.listGoodsName);
            dest.writeString(this.listStandard);
            dest.writeString(this.listUnit);
            dest.writeString(this.listNumber);
            dest.writeString(this.listPrice);
            dest.writeString(this.listAmount);
            dest.writeString(this.listTaxAmount);
            dest.writeString(this.listPriceKind);
            dest.writeString(this.infoTaxRate);
            dest.writeString(this.spbm);
            dest.writeString(this.spmc);
            dest.writeString(this.yhzcbs);
            dest.writeString(this.lslbs);
            dest.writeString(this.zzstsgl);
        }

        public String getListGoodsName() {
            return listGoodsName;
        }

        public void setListGoodsName(String listGoodsName) {
            this.listGoodsName = listGoodsName;
        }

        public String getListStandard() {
            return listStandard;
        }

        public void setListStandard(String listStandard) {
            this.listStandard = listStandard;
        }

        public String getListUnit() {
            return listUnit;
        }

        public void setListUnit(String listUnit) {
            this.listUnit = listUnit;
        }

        public String getListNumber() {
            return listNumber;
        }

        public void setListNumber(String listNumber) {
            this.listNumber = listNumber;
        }

        public String getListPrice() {
            return listPrice;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public String getListAmount() {
            return listAmount;
        }

        public void setListAmount(String listAmount) {
            this.listAmount = listAmount;
        }

        public String getListTaxAmount() {
            return listTaxAmount;
        }

        public void setListTaxAmount(String listTaxAmount) {
            this.listTaxAmount = listTaxAmount;
        }

        public String getListPriceKind() {
            return listPriceKind;
        }

        public void setListPriceKind(String listPriceKind) {
            this.listPriceKind = listPriceKind;
        }

        public String getInfoTaxRate() {
            return infoTaxRate;
        }

        public void setInfoTaxRate(String infoTaxRate) {
            this.infoTaxRate = infoTaxRate;
        }

        public String getSpbm() {
            return spbm;
        }

        public void setSpbm(String spbm) {
            this.spbm = spbm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getYhzcbs() {
            return yhzcbs;
        }

        public void setYhzcbs(String yhzcbs) {
            this.yhzcbs = yhzcbs;
        }

        public String getLslbs() {
            return lslbs;
        }

        public void setLslbs(String lslbs) {
            this.lslbs = lslbs;
        }

        public String getZzstsgl() {
            return zzstsgl;
        }

        public void setZzstsgl(String zzstsgl) {
            this.zzstsgl = zzstsgl;
        }

    }
}
