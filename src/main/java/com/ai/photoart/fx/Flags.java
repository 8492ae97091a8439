package com.ai.photoart.fx;

public class Flags {
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
}
