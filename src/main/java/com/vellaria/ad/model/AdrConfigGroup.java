/*
 * Holds three rule lists with getters only. Each getter returns the stored list itself, so a
 * caller that changes it changes the group. A list that was never set reads as null.
 */
package com.vellaria.ad.model;

import java.util.ArrayList;

/**
 * The remote ad-revenue rule lists: cumulative (AC30) rules and the 24 h / 48 h (AC25) rules.
 */
public class AdrConfigGroup {
    private ArrayList<AdrConfigBean> ac30_AdrConfigs;
    private ArrayList<AdrConfigBean> ac25_24hAdrConfigs;
    private ArrayList<AdrConfigBean> ac25_48hAdrConfigs;

    public ArrayList<AdrConfigBean> getAc30_AdrConfigs() {
        return ac30_AdrConfigs;
    }

    public ArrayList<AdrConfigBean> getAc25_24hAdrConfigs() {
        return ac25_24hAdrConfigs;
    }

    public ArrayList<AdrConfigBean> getAc25_48hAdrConfigs() {
        return ac25_48hAdrConfigs;
    }
}
