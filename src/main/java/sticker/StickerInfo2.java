/*
 * Plain data model with only getters. Nothing in this class sets a field, so every value comes
 * from whatever fills the object, and any part left unset stays null, including item and material.
 */
package sticker;

/**
 * A face-tracked video sticker as its config describes it: the sticker item drawn on the face
 * (its asset, its size in proportion to the face, its scale mode) and the material whose texture
 * colours the eyes.
 */
public class StickerInfo2 {

    private Item item;

    private Material material;

    public Item getItem() {
        return item;
    }

    public Material getMaterial() {
        return material;
    }

    public static class Item {

        private String assetPath;

        /**
         * Kept as an unparsed string, like heightProportion and scaleMode, so a reader must
         * convert it before doing any arithmetic.
         */
        private String widthProportion;

        private String heightProportion;

        private String scaleMode;

        public String getAssetPath() {
            return assetPath;
        }

        public String getWidthProportion() {
            return widthProportion;
        }

        public String getHeightProportion() {
            return heightProportion;
        }

        public String getScaleMode() {
            return scaleMode;
        }
    }

    public static class Material {

        private String textureName;

        public String getTextureName() {
            return textureName;
        }
    }
}
