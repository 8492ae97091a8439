package com.ai.photoart.fx.common.utils;

public class FrameSize {
    private final int width;
    private final int height;

    private final int rotation;

    private FrameSize(int w, int h, int r) {
        width = w;
        height = h;
        rotation = r;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public static class FrameSizeBuilder {
        private int width = 0;
        private int height = 0;
        private int rotation = 0;

        public FrameSize build() {
            return new FrameSize(width, height, rotation);
        }

        public FrameSizeBuilder setHeight(int h) {
            height = h;
            return this;
        }

        public FrameSizeBuilder setRotation(int r) {
            rotation = r;
            return this;
        }

        public FrameSizeBuilder setWidth(int w) {
            width = w;
            return this;
        }
    }
}
