/*
 * Mutable holder for three integer values: a type code, an icon and a title.
 */
package com.velritia.collage.model;

public class CropItem {

    private int icon;
    private int title;
    private int type;

    /**
     * Arguments arrive as type, icon, title, which is not the order the fields are declared in.
     */
    public CropItem(int type, int icon, int title) {

        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
