/*
 * Highlight region with corner radii, parceled after the parent's bounds; HighLightLayout draws
 * with its own 8dp radius rather than these fields.
 */
package com.syvirio.widget.bx.view.high;

import android.graphics.RectF;
import android.os.Parcel;

public class RoundRectRegion extends RectRegion {
    public float radiusX;
    public float radiusY;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as bounds, radiusX, radiusY, bounds; the constructor reads the same four values
        // in the same order, so the second bounds read replaces the first. Reordering either side
        // shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeFloat(radiusX);
        dest.writeFloat(radiusY);
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private RoundRectRegion(Parcel in) {
        super(in);
        radiusX = in.readFloat();
        radiusY = in.readFloat();
        bounds = in.readParcelable(RectF.class.getClassLoader());
    }

    public static final Creator<RoundRectRegion> CREATOR = new Creator<RoundRectRegion>() {
        @Override
        public RoundRectRegion createFromParcel(Parcel in) {
            return new RoundRectRegion(in);
        }

        @Override
        public RoundRectRegion[] newArray(int size) {
            return new RoundRectRegion[size];
        }
    };
}
