/*
 * Turns the catalogue JSON into FilterGroupInfo objects with their FilterInfo items. Every item
 * inherits the VIP and review flags of its group and starts as ONLINE; FilterDownloader later
 * rewrites it as NETWORK. Entries that are not JSON objects are skipped without ending the parse,
 * so the lists keep only the readable entries.
 */
package com.velritia.collage.filter;

import com.velritia.collage.model.ResType;
import com.velritia.collage.util.io.JsonFieldReader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the filter catalogue:
 * {"groups": [{"groupId", "groupName", "groupIcon", "zipUrl", "isVip", "isHot", "needReviewing",
 * "items": [{"id", "name", "icon", "filterType", "lut"}]}]}. The lut of an item is the path of its lookup image
 * inside the group's zip.
 */
public class FilterJsonParser {

    /**
     * The groups of the catalogue, all still to be downloaded; null when the object holds no "groups" array.
     */
    public static ArrayList<FilterGroupInfo> parseGroups(JSONObject obj) {
        JSONArray array = JsonFieldReader.getJSONArray(obj, "groups");
        if (array == null) {
            return null;
        }
        ArrayList<FilterGroupInfo> groups = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject groupObj = array.optJSONObject(i);
            // A non-object entry such as a number or null is skipped, so the result may hold fewer
            // groups than the array has entries.
            if (groupObj == null) {
                continue;
            }
            FilterGroupInfo group = new FilterGroupInfo();
            group.groupId = JsonFieldReader.getInt(groupObj, "groupId");
            group.groupName = JsonFieldReader.getString(groupObj, "groupName");
            group.groupIcon = JsonFieldReader.getString(groupObj, "groupIcon");
            group.zipUrl = JsonFieldReader.getString(groupObj, "zipUrl");
            group.isVip = JsonFieldReader.getBoolean(groupObj, "isVip");
            group.isHot = JsonFieldReader.getBoolean(groupObj, "isHot");
            group.needReviewing = JsonFieldReader.getBoolean(groupObj, "needReviewing");
            JSONArray items = JsonFieldReader.getJSONArray(groupObj, "items");
            // A group without an "items" array is still kept, with its empty item list.
            if (items != null) {
                for (int j = 0; j < items.length(); j++) {
                    JSONObject itemObj = items.optJSONObject(j);
                    if (itemObj == null) {
                        continue;
                    }
                    FilterInfo info = new FilterInfo();
                    info.resId = JsonFieldReader.getInt(itemObj, "id");
                    info.name = JsonFieldReader.getString(itemObj, "name");
                    info.icon = JsonFieldReader.getString(itemObj, "icon");
                    // The catalogue has no separate preview field, so the icon doubles as the
                    // preview.
                    info.previewUrl = info.icon;
                    info.filterType = JsonFieldReader.getString(itemObj, "filterType");
                    info.lutPath = JsonFieldReader.getString(itemObj, "lut");
                    // Item-level flags are not read from the item; they always copy the group's,
                    // so an item can't differ from its group here.
                    info.isVip = group.isVip;
                    info.needReviewing = group.needReviewing;
                    // ONLINE makes getIconBitmap return null until a download changes the type.
                    info.setResType(ResType.ONLINE);
                    group.items.add(info);
                }
            }
            groups.add(group);
        }
        return groups;
    }
}
