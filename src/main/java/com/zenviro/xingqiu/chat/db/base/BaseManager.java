/*
 * Keeps one static SQLiteOpenHelper for every manager subclass. getDatabase() asks it for a
 * writable connection on each call, and the helper creates the table in onCreate the first time
 * the file is opened.
 */
package com.zenviro.xingqiu.chat.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens chat.db once for the whole app (SplashActivity calls initOpenHelper) and hands it to the managers.
 */
public abstract class BaseManager {
    public static final String DB_NAME = "chat.db";
    private static SQLiteOpenHelper openHelper;

    public static void initOpenHelper(Context context) {
        if (openHelper == null) {
            // The application context keeps the static helper from holding an activity alive.
            openHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE CHAT_MESSAGE_BEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " USER_ID TEXT, TYPE INTEGER NOT NULL, USER_CONTENT TEXT, ITEM_ID TEXT,"
                            + " IS_GOLD INTEGER NOT NULL, GOLD_NUM INTEGER NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    protected SQLiteDatabase getDatabase() {
        // Throws NullPointerException if initOpenHelper has not run yet.
        return openHelper.getWritableDatabase();
    }
}
