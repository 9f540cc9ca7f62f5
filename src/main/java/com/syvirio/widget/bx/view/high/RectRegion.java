/*
 * Parcelable highlight region whose only state is its bounds rectangle, read and written as a
 * nested parcelable.
 */
package com.syvirio.widget.bx.view.high;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class RectRegion implements Parcelable {

    public RectF bounds;

    /**
     * Package-private, so instances come from CREATOR or the subclass; the read order must mirror
     * writeToParcel.
     */
    RectRegion(Parcel in) {
        bounds = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RectRegion> CREATOR = new Creator<RectRegion>() {
        @Override
        public RectRegion createFromParcel(Parcel in) {
            return new RectRegion(in);
        }

        @Override
        public RectRegion[] newArray(int size) {
            return new RectRegion[size];
        }
    };
}
