package com.ai.photoart.fx.ui.photo.basic;

import com.ai.photoart.fx.beans.DisplayableStyle;

import java.util.HashMap;
import java.util.Random;

public class StyleDisplayHelper {
    private final Random random;
    private final HashMap<DisplayableStyle, Boolean> visibilityCache;

    public StyleDisplayHelper() {
        random = new Random();
        visibilityCache = new HashMap<>();
    }

    private static class Holder {
        private static final StyleDisplayHelper INSTANCE = new StyleDisplayHelper();
    }

    public static StyleDisplayHelper getInstance() {
        return Holder.INSTANCE;
    }

    public long randomDelay() {
        return random.nextInt(1000);
    }

    public boolean shouldDisplay(DisplayableStyle style) {
        Boolean value = visibilityCache.get(style);
        if (value != null) {
            return value;
        }

        value = random.nextFloat() > 0.4F;
        visibilityCache.put(style, value);

        return value;
    }
}
