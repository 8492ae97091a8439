/*
 * Immutable Room entity of one credit change, built only through its constructor and read through
 * getters.
 */
package com.ai.photoart.fx.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A credit change of the old local credit history (the table stays in the database; CreditHistory replaced it).
 */
@Entity(tableName = "Tb_Credit_History")
public class CreditHistoryModel {

    /**
     * The timestamps value alone is the key, so two changes with the same value cannot both be
     * stored as separate rows.
     */
    @PrimaryKey
    private long timestamps;

    private int creditNum;

    private String type;

    public CreditHistoryModel(long timestamps, int creditNum, String type) {
        this.timestamps = timestamps;
        this.creditNum = creditNum;
        this.type = type;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public int getCreditNum() {
        return creditNum;
    }

    public String getType() {
        return type;
    }
}
