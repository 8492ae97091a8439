/*
 * The filter kind of GroupBaseInfo, whose items are FilterInfo; it adds only a transient download
 * flag and its own Parcelable creator.
 */
package com.velritia.collage.filter;

import android.os.Parcel;

import com.velritia.collage.model.GroupBaseInfo;

/**
 * A group of filters, downloaded as one zip (zipUrl) holding the lookup images of its filters.
 */
public class FilterGroupInfo extends GroupBaseInfo<FilterInfo> {
    /** Runtime state of a download in progress; never archived. */
    public transient boolean isDownloading;

    public FilterGroupInfo() {
        // A group made by the parser is marked as a filter group here; one read from a Parcel
        // takes groupType from the parcel instead.
        groupType = TYPE_FILTER;
    }

    protected FilterGroupInfo(Parcel in) {
        super(in);
    }

    public static final Creator<FilterGroupInfo> CREATOR = new Creator<FilterGroupInfo>() {
        @Override
        public FilterGroupInfo createFromParcel(Parcel in) {
            return new FilterGroupInfo(in);
        }

        @Override
        public FilterGroupInfo[] newArray(int size) {
            return new FilterGroupInfo[size];
        }
    };
}
