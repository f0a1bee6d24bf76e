/*
 * Carries an app's package name, path and fast-open flag across a Parcel, for example inside an
 * Intent or Bundle. writeToParcel writes the three fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the factory Android calls to rebuild
 * instances.
 */
package com.bellevo.space.clone.been.oreagethome.breaktakemodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class VicMainAppInfoLite implements Parcelable {


    public String packageName;

    public String path;

    public boolean fastOpen;

    public VicMainAppInfoLite(String packageName, String path, boolean fastOpen) {
        this.packageName = packageName;
        this.path = path;
        this.fastOpen = fastOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(this.packageName);
        } finally {
            Log.i("TAG", "Parallel Space Free - Clone App");
        }
        dest.writeString(this.path);
        // The boolean travels as a single byte, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.fastOpen ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must match the write order exactly (string, string, byte), or the fields receive each
     * other's values.
     */
    protected VicMainAppInfoLite(Parcel in) {
        this.packageName = in.readString();
        this.path = in.readString();
        this.fastOpen = in.readByte() != 0;
    }

    public static final Creator<VicMainAppInfoLite> CREATOR = new Creator<VicMainAppInfoLite>() {
        @Override
        public VicMainAppInfoLite createFromParcel(Parcel source) {
            return new VicMainAppInfoLite(source);
        }

        @Override
        public VicMainAppInfoLite[] newArray(int size) {
            return new VicMainAppInfoLite[size];
        }
    };
}
