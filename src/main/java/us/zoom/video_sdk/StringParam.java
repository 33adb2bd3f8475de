/*
 * Wraps one String, which may be null, so it can pass through an Android Parcel. writeToParcel and
 * the Parcel constructor must stay in step.
 */
package us.zoom.video_sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class StringParam implements Parcelable {
    public String value;

    public StringParam(String data) {
        this.value = data;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ZmStringParam{" +
                "data='" + value + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps a null value, so readString gives null back.
        dest.writeString(this.value);
    }

    public StringParam(Parcel in) {
        this.value = in.readString();
    }

    /**
     * The platform uses this to rebuild instances through the Parcel constructor.
     */
    public static final Creator<StringParam> CREATOR = new Creator<StringParam>() {
        @Override
        public StringParam createFromParcel(Parcel source) {
            return new StringParam(source);
        }

        @Override
        public StringParam[] newArray(int size) {
            return new StringParam[size];
        }
    };
}
