/*
 * Turns the catalogue JSON into a list of pattern groups. When the root is an object, it takes the
 * "groups" member. Gson maps the array, then null groups are dropped and each pattern is stamped
 * with its group's id and name.
 */
package com.velritia.collage.service.material;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the background pattern catalogue: an array of groups, or an object whose "groups" holds them, each in the
 * archived form of PatternGroupInfo (resId, name, icon, zipUrl, isVip, needReviewing, bgInfos). The icon and
 * imageURL of a pattern are file names inside the group's zip.
 */
public class PatternGroupParser {

    /**
     * Accepts either root shape. A root that is neither an array nor an object holding a "groups"
     * array gives an empty list, never null. Malformed JSON is not caught, so JsonParser's
     * exception reaches the caller.
     */
    public static List<PatternGroupInfo> parseGroups(String json) {
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonObject()) {
            JsonObject obj = root.getAsJsonObject();
            root = obj.get("groups");
        }
        if (root == null || !root.isJsonArray()) {
            return new ArrayList<>();
        }
        List<PatternGroupInfo> groups = new Gson().fromJson(root, new TypeToken<List<PatternGroupInfo>>() {
        }.getType());
        List<PatternGroupInfo> result = new ArrayList<>();
        if (groups != null) {
            for (PatternGroupInfo group : groups) {
                if (group == null) {
                    continue;
                }
                // A missing bgInfos is replaced by an empty list, so callers can iterate every
                // returned group without a null check.
                if (group.getBgInfos() == null) {
                    group.setBgInfos(new ArrayList<>());
                }
                // After parsing, each pattern carries its group's resId and name, so a single
                // pattern can be traced to its group without the group object.
                for (PatternInfo info : group.getBgInfos()) {
                    info.setGroupId(group.resId);
                    info.setGroupName(group.name);
                }
                result.add(group);
            }
        }
        return result;
    }
}
