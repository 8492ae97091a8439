package com.ai.photoart.fx.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CreditHistoryModel;
import com.ai.photoart.fx.beans.CustomGenerateRecord;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.beans.GenerateHistoryModel;
import com.ai.photoart.fx.beans.GenerateTaskRecord;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.db.entity.CreditHistory;

import api.entity.PagingRemoteKey;

@Database(entities = {
        GenerateHistoryModel.class,
        CustomTemplateRecord.class,
        CustomGenerateRecord.class,
        CreditHistoryModel.class,
        CreditHistory.class,
        GenerateTaskRecord.class,
        AiPhotoTask.class,
        PagingRemoteKey.class
}, version = 6)
public abstract class GenerateHistoryDb extends RoomDatabase {

    public abstract GenerateHistoryDao getGenerateHistoryDao();

    public abstract CustomTemplateDao getCustomTemplateDao();

    public abstract CustomGenerateDao getCustomGenerateDao();

    public abstract CreditHistoryDao getCreditHistoryDao();

    public abstract GenerateTaskDao getGenerateTaskDao();

    public abstract AiPhotoTaskDao getAiPhotoTaskDao();

    public abstract PagingRemoteKeyDao getPagingRemoteKeyDao();

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("",
                    ""));
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("",
                    ""));
            database.execSQL(StringDecoder.decode("",
                    ""));
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("",
                    ""));
        }
    };
}
