/*
 * Holds an in-memory set of brush patterns: a flat, indexed list of brushes and a list of two
 * groups, both built by initDefaults when the singleton is created. The flat list holds the blur
 * and mosaic brushes, eight image brushes and twelve tiled background images, and only the first
 * ten of these belong to the groups. The getters rebuild the defaults when their list is empty and
 * return the live lists, so any change a caller makes is shared.
 */
package com.velritia.collage.service.material;

import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.ResType;

import java.util.ArrayList;
import java.util.Locale;

public class BrushPatternManager {

    /**
     * Position matters, because callers read brushes by index through getBrush.
     */
    private ArrayList<PatternInfo> brushes = new ArrayList<>();
    private ArrayList<PatternGroupInfo> groups = new ArrayList<>();

    private static BrushPatternManager instance;

    public static BrushPatternManager getInstance() {
        if (instance == null) {
            synchronized (BrushPatternManager.class) {
                if (instance == null) {
                    instance = new BrushPatternManager();
                }
            }
        }
        return instance;
    }

    private BrushPatternManager() {
        initDefaults();
    }

    /**
     * Assumes brushes is empty, since the insert positions below are absolute. The resulting order
     * is blur at 0, mosaic at 1, paint_brush_1 to 8 at 2 to 9, happy_time_1 to 6 at 10 to 15, and
     * dot_line_1 to 6 at 16 to 21.
     */
    private void initDefaults() {
        PatternGroupInfo groupInfo = PatternGroupInfo.mosaicInfo();

        ArrayList<PatternInfo> tmpBrushes = new ArrayList<>();
        PatternInfo brush = PatternInfo.ItemByInfo("brush_blur", groupInfo.name, groupInfo.resId, "smudge/paintBrush/icon_blur.png", ResType.ASSET, "maoboli");
        brush.resId = 1;
        brush.isTiledImage = true;
        tmpBrushes.add(brush);
        addBrush(brush);

        brush = PatternInfo.ItemByInfo("brush_mosaic", groupInfo.name, groupInfo.resId, "smudge/paintBrush/icon_mosaic.png", ResType.ASSET, "mosaic");
        brush.resId = 2;
        brush.isTiledImage = true;
        tmpBrushes.add(brush);
        addBrush(brush);

        groupInfo.setBgInfos(tmpBrushes);
        groups.add(groupInfo);

        // Emoji
        PatternGroupInfo emoji = PatternGroupInfo.mosaicEmojiInfo();
        tmpBrushes = new ArrayList<>();
        // i runs from 2 to 9, so each insert appends at the current end; the names and asset
        // numbers use i - 1, that is 1 to 8.
        for (int i = 2; i < 10; ++i) {
            PatternInfo emojiInfo = PatternInfo.ItemByInfo(String.format(Locale.US, "paint_brush_%d", i - 1), emoji.name, emoji.resId, String.format(Locale.US, "smudge/paintBrush/icon%03d.png", i - 1), ResType.ASSET, String.format(Locale.US, "smudge/paintBrush/res%03d.png", i - 1));
            emojiInfo.isTiledImage = false;
            tmpBrushes.add(emojiInfo);
            insertBrush(emojiInfo, i);
        }
        emoji.setBgInfos(tmpBrushes);

        groups.add(emoji);

        for (int count = 0; count < 6; ++count) {
            PatternInfo backgroundInfo = PatternInfo.ItemByInfo(String.format(Locale.US, "happy_time_%d", count + 1),
                    String.format(Locale.US, "pattern/happy_time_%d.jpg", count + 1),
                    ResType.ASSET, String.format(Locale.US, "pattern/happy_time_%d.jpg", count + 1));
            backgroundInfo.isTiledImage = true;
            insertBrush(backgroundInfo, count + 10);
            backgroundInfo = PatternInfo.ItemByInfo(String.format(Locale.US, "dot_line_%d", count + 1),
                    String.format(Locale.US, "pattern/dot_line_%d.jpg", count + 1),
                    ResType.ASSET, String.format(Locale.US, "pattern/dot_line_%d.jpg", count + 1));
            backgroundInfo.isTiledImage = true;
            // For example, count 1 puts happy_time_2 at 11, which pushes dot_line_1 to 12, and
            // then dot_line_2 goes to 13; after the loop, the two runs sit side by side.
            insertBrush(backgroundInfo, (count + 1) * 2 + 9);
        }
    }

    public void addBrush(PatternInfo scene) {
        brushes.add(scene);
    }

    /**
     * Throws IndexOutOfBoundsException when iindex is greater than the current size.
     */
    public void insertBrush(PatternInfo bi, int iindex) {
        brushes.add(iindex, bi);
    }


    /**
     * Shifts every existing brush up one index, which changes what getBrush returns for each
     * index.
     */
    public void prependBrush(PatternInfo scene) {
        brushes.add(0, scene);
    }


    /**
     * If a caller empties the returned list, the next call rebuilds the brushes and also appends
     * both groups again.
     */
    public ArrayList<PatternInfo> getBrushes() {
        if(brushes.size()==0){
            initDefaults();
        }
        return brushes;
    }

    public int getBrushCount() {
        if(brushes.size()==0){
            initDefaults();
        }
        return brushes.size();
    }

    public PatternInfo getBrush(int index) {
        if(brushes.size()==0){
            initDefaults();
        }
        // Throws for an index outside 0 to size - 1; after the defaults are built, that range is 0
        // to 21.
        return brushes.get(index);
    }

    public ArrayList<PatternGroupInfo> getGroups() {
        if(groups.size()==0){
            initDefaults();
        }
        return groups;
    }
}
