/*
 * Annotation type holding eight integer constants, zero through seven.
 */
package com.velritia.collage.model;

public @interface FlagKind {
    int FLAG_0 = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
    int FLAG_5 = 5;
    int FLAG_6 = 6;
    int FLAG_7 = 7;
}
