/*
 * Holds a payment reply: a status code, a message and a nested DataEntity of seven payment
 * strings, one of them mapped from the JSON key package through Gson's SerializedName. Both levels
 * are Parcelable. The outer writer puts the two strings first and then the entity through
 * writeParcelable. The entity writes its seven strings in a fixed order that its Parcel
 * constructor reads back. Since every field of the entity is a string, reordering only the writer
 * or only the reader would not fail but would move values into the wrong fields.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of payFee / payFeeList / payRepair / storeOrderPay: data holds the payment parameters
 * (alipay_str for Alipay, the others for WeChat).
 */
public class PayBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    public PayBackBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        // writeParcelable passes flags on to the entity and marks a null data so that it reads
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected PayBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The entity's class loader lets readParcelable find DataEntity and its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayBackBean> CREATOR = new Parcelable.Creator<PayBackBean>() {
        @Override
        public PayBackBean createFromParcel(Parcel source) {
            return new PayBackBean(source);
        }

        @Override
        public PayBackBean[] newArray(int size) {
            return new PayBackBean[size];
        }
    };

    /**
     * Unset fields stay null, and null strings pass through the Parcel as null.
     */
    public static class DataEntity implements Parcelable {

        private String alipay_str;
        private String partnerid;
        private String prepay_id;
        private String timestamp;
        private String nonce_str;
        // JSON key "package" (a Java keyword)
        @SerializedName("package")
        private String packageX;
        private String sign;

        public DataEntity() {
        }

        public String getAlipay_str() {
            return alipay_str;
        }

        public void setAlipay_str(String alipay_str) {
            this.alipay_str = alipay_str;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        /**
         * The getter name follows the field packageX; only Gson's mapping uses the JSON key
         * package, so the Parcel and the accessors never see that key.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.alipay_str);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepay_id);
            dest.writeString(this.timestamp);
            dest.writeString(this.nonce_str);
            // packageX sits sixth in the writer, between nonce_str and sign, and must stay sixth
            // in the reader too.
            dest.writeString(this.packageX);
            dest.writeString(this.sign);
        }

        /**
         * Reads the seven strings in the writer's order: alipay_str, partnerid, prepay_id,
         * timestamp, nonce_str, packageX, sign.
         */
        protected DataEntity(Parcel in) {
            this.alipay_str = in.readString();
            this.partnerid = in.readString();
            this.prepay_id = in.readString();
            this.timestamp = in.readString();
            this.nonce_str = in.readString();
            this.packageX = in.readString();
            this.sign = in.readString();
        }

        /**
         * readParcelable in the outer constructor uses this CREATOR to rebuild the entity.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
