/*
 * The base model of a downloadable material group and its items, sent between components as a
 * Parcelable. The items list crosses the Parcel as one serialized ArrayList, so every item type
 * must be Serializable, as BaseResInfo is. The Parcel constructor reads fields in the order
 * writeToParcel writes them; subclasses reuse both and supply their own CREATOR.
 */
package com.velritia.collage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of materials shown in the material library (a sticker pack, a background group or a filter group)
 * with its items. groupType tells which kind it is.
 */
public class GroupBaseInfo<T extends BaseResInfo> implements Parcelable {
    public static final int TYPE_STICKER = 1;
    public static final int TYPE_BACKGROUND = 2;
    public static final int TYPE_FILTER = 3;

    public int groupId;
    public int groupType;
    public String groupName;
    public String groupIcon;
    public String zipUrl;
    /**
     * Never null after construction or unparcelling, though a caller may assign null;
     * writeToParcel handles that.
     */
    public List<T> items = new ArrayList<>();
    public boolean isVip;
    public boolean isHot;
    public boolean needReviewing;

    public GroupBaseInfo() {
    }

    @SuppressWarnings("unchecked")
    protected GroupBaseInfo(Parcel in) {
        groupId = in.readInt();
        groupType = in.readInt();
        groupName = in.readString();
        groupIcon = in.readString();
        zipUrl = in.readString();
        Serializable list = in.readSerializable();
        // A null or non-list payload falls back to an empty list, so a group written with null
        // items comes back with no items.
        items = list instanceof List ? (List<T>) list : new ArrayList<>();
        isVip = in.readByte() != 0;
        isHot = in.readByte() != 0;
        needReviewing = in.readByte() != 0;
    }

    public boolean isBackground() {
        return groupType == TYPE_BACKGROUND;
    }

    public boolean isSticker() {
        return groupType == TYPE_STICKER;
    }

    public boolean isFilterGroup() {
        return groupType == TYPE_FILTER;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Whether the group is unlocked by rating the app.
     */
    public boolean needRate() {
        return needReviewing;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeInt(groupType);
        dest.writeString(groupName);
        dest.writeString(groupIcon);
        dest.writeString(zipUrl);
        // A copy is serialized so the parcel always holds an ArrayList, whatever List type items
        // is.
        dest.writeSerializable(items == null ? null : new ArrayList<>(items));
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeByte((byte) (needReviewing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupBaseInfo> CREATOR = new Creator<GroupBaseInfo>() {
        @Override
        public GroupBaseInfo createFromParcel(Parcel in) {
            // Always builds the base class; a subclass must be read through its own CREATOR to
            // come back as that subclass.
            return new GroupBaseInfo(in);
        }

        @Override
        public GroupBaseInfo[] newArray(int size) {
            return new GroupBaseInfo[size];
        }
    };
}
