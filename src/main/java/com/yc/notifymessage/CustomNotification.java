/*
 * Carries display settings for a notification (type, style, gravity and three flags) and can be
 * passed as a Parcel. writeToParcel and the Parcel constructor must write and read the fields in
 * the same order, because Parcel values carry no names.
 */
package com.yc.notifymessage;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomNotification<T> implements Parcelable {
    public int type = 0;
    public boolean dismissable;
    public boolean collapsible;
    public boolean visible = true;
    public int gravity = -1;
    public int style = 0;

    public static final Creator<CustomNotification> CREATOR = new Creator<CustomNotification>() {

        @Override
        public CustomNotification createFromParcel(Parcel in) {
            return new CustomNotification<>(in);

        }

        @Override
        public CustomNotification[] newArray(int size) {
            return new CustomNotification[size];
        }
    };

    public CustomNotification() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(style);
        // Booleans are stored as single bytes, 1 for true and 0 for false; reading treats any
        // nonzero byte as true.
        dest.writeByte((byte) (dismissable ? 1 : 0));
        dest.writeByte((byte) (collapsible ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeInt(gravity);
    }


    /**
     * Every field is overwritten here, so the defaults above, such as visible true and gravity -1,
     * apply only to instances built with the no-argument constructor.
     */
    public CustomNotification(Parcel in) {
        type = in.readInt();
        style = in.readInt();
        dismissable = in.readByte() != 0;
        collapsible = in.readByte() != 0;
        visible = in.readByte() != 0;
        gravity = in.readInt();
    }

}
