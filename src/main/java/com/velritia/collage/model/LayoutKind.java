/*
 * Annotation type holding five integer constants, zero through four.
 */
package com.velritia.collage.model;

public @interface LayoutKind {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
    int KIND_4 = 4;
}
