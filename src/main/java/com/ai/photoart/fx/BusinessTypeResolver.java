/*
 * Maps a business type string to one of a fixed set of video tools, falling back to OTHER.
 */
package com.ai.photoart.fx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tells which video tool a business type opens.
 */
public class BusinessTypeResolver {

    public enum BusinessTypeMatcher {
        /** a video made between two frames */
        VIDEO_FRAMES("video_frames"),
        /** a video made longer */
        VIDEO_EXTEND("video_extend"),
        /** no video tool */
        OTHER(null);

        @Nullable
        private final String businessType;

        BusinessTypeMatcher(@Nullable String businessType) {
            this.businessType = businessType;
        }

        @Nullable
        public String getBusinessType() {
            return businessType;
        }

        @NonNull
        public static BusinessTypeMatcher match(@Nullable String businessType) {
            // OTHER has no value and is skipped by the null check, so it is reached only as the
            // fallback: video_extend gives VIDEO_EXTEND, while null, an empty string or any other
            // value gives OTHER, never null.
            for (BusinessTypeMatcher matcher : values()) {
                if (matcher.businessType != null && matcher.businessType.equals(businessType)) {
                    return matcher;
                }
            }
            return OTHER;
        }
    }
}
