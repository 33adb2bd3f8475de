/*
 * Wraps one boolean so it can pass through an Android Parcel. writeToParcel and the Parcel
 * constructor must stay in step, because the value is stored as a single byte.
 */
package us.zoom.video_sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class BoolParam implements Parcelable {
    public boolean value;

    public BoolParam(boolean data) {
        this.value = data;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ZmBoolParam{" +
                "data=" + value +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.value ? (byte) 1 : (byte) 0);
    }

    public BoolParam(Parcel in) {
        this.value = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances, and createFromParcel hands the Parcel to the
     * Parcel constructor.
     */
    public static final Creator<BoolParam> CREATOR = new Creator<BoolParam>() {
        @Override
        public BoolParam createFromParcel(Parcel source) {
            return new BoolParam(source);
        }

        @Override
        public BoolParam[] newArray(int size) {
            return new BoolParam[size];
        }
    };
}
