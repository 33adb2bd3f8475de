/*
 * Wraps a single long so it can be passed through an Android Parcel. writeToParcel writes the
 * value and the Parcel constructor reads it back, and CREATOR lets the framework rebuild single
 * instances and arrays.
 */
package us.zoom.video_sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可序列化的 long 参数包装类
 */
public class LongParam implements Parcelable {

    public long value;

    public LongParam(long data) {
        this.value = data;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ZmLongParam{" +
                "data=" + value +
                '}';
    }


    public static final Creator<LongParam> CREATOR = new Creator<LongParam>() {
        @Override
        public LongParam createFromParcel(Parcel in) {
            return new LongParam(in);
        }

        @Override
        public LongParam[] newArray(int size) {
            return new LongParam[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }

    public LongParam(Parcel in) {
        // Must mirror writeToParcel: exactly one long, read in the same position.
        value = in.readLong();
    }
}
