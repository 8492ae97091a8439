/*
 * Resource source kinds; pattern models load NETWORK items from cached folders.
 */
package com.velritia.collage.model;

public enum ResType {
    RES, ASSET, NETWORK, ONLINE
}
