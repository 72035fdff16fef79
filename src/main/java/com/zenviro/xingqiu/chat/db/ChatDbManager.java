/*
 * Stores and reads chat rows in one SQLite table through the database that BaseManager opens, so
 * initOpenHelper must run before any call here. Writes turn a ChatMessageBean into columns through
 * values(), and every read goes through query(), which rebuilds beans in _id order. loadAll and
 * the paging pair share BY_TYPE, and getPages gives loadPages the last valid page so that an
 * out-of-range page is clamped.
 */
package com.zenviro.xingqiu.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.zenviro.xingqiu.chat.db.base.BaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rows per chat type (USER_ID, null = main chat 0), oldest first.
 */
public class ChatDbManager extends BaseManager {
    private static final String TABLE = "CHAT_MESSAGE_BEAN";
    /**
     * IFNULL maps a null USER_ID to '0', so rows saved without a chat type are read back as chat
     * type 0. The number is bound as a string to match the TEXT column.
     */
    private static final String BY_TYPE = "IFNULL(USER_ID,'0') = ?";

    public void insert(ChatMessageBean bean) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value becomes
        // the bean's id.
        bean.setId(getDatabase().insert(TABLE, null, values(bean)));
    }

    public void update(ChatMessageBean bean) {
        // Beans that were never inserted or loaded have no id and are skipped.
        if (bean.getId() != null) {
            getDatabase().update(TABLE, values(bean), "_id = ?", new String[]{"" + bean.getId()});
        }
    }

    public void delete(ChatMessageBean bean) {
        if (bean.getId() != null) {
            getDatabase().delete(TABLE, "_id = ?", new String[]{"" + bean.getId()});
        }
    }

    /** Wipes every chat. */
    public void delete(Context context) {
        getDatabase().delete(TABLE, null, null);
    }

    public List<ChatMessageBean> loadAll(int chatType) {
        return query(BY_TYPE, new String[]{"" + chatType}, null);
    }

    /** Index of chatType's last page of number rows (0 when there are none). */
    public long getPages(int number, int chatType) {
        long count = DatabaseUtils.queryNumEntries(getDatabase(), TABLE, BY_TYPE, new String[]{"" + chatType});
        // number must be positive. With 25 rows and 10 a page, (25-1)/10 = 2, which is the page
        // holding rows 21 to 25.
        return count > 0 ? (count - 1) / number : 0;
    }

    /** The rows of chatType from page page (number rows a page, at most its last page) to the newest. */
    public List<ChatMessageBean> loadPages(int page, int number, int chatType) {
        // Continuing 25 rows at 10 a page: page 1 gives offset 10 and rows 11 to 25, while page 5
        // is clamped to 2 and gives offset 20.
        long offset = Math.min(page, getPages(number, chatType)) * number;
        // SQLite reads the limit as "offset,count", so Integer.MAX_VALUE as the count returns
        // everything after the offset.
        return query(BY_TYPE, new String[]{"" + chatType}, offset + "," + Integer.MAX_VALUE);
    }

    private List<ChatMessageBean> query(String where, String[] args, String limit) {
        List<ChatMessageBean> list = new ArrayList<>();
        Cursor c = getDatabase().query(TABLE, null, where, args, null, null, "_id ASC", limit);
        try {
            while (c.moveToNext()) {
                ChatMessageBean bean = new ChatMessageBean();
                bean.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
                bean.setUserId(c.getString(c.getColumnIndexOrThrow("USER_ID")));
                bean.setType(c.getInt(c.getColumnIndexOrThrow("TYPE")));
                bean.setUserContent(c.getString(c.getColumnIndexOrThrow("USER_CONTENT")));
                bean.setItemId(c.getString(c.getColumnIndexOrThrow("ITEM_ID")));
                bean.setIs_Gold(c.getInt(c.getColumnIndexOrThrow("IS_GOLD")));
                bean.setGold_Num(c.getInt(c.getColumnIndexOrThrow("GOLD_NUM")));
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private ContentValues values(ChatMessageBean bean) {
        ContentValues v = new ContentValues();
        v.put("USER_ID", bean.getUserId());
        v.put("TYPE", bean.getType());
        v.put("USER_CONTENT", bean.getUserContent());
        v.put("ITEM_ID", bean.getItemId());
        v.put("IS_GOLD", bean.getIs_Gold());
        v.put("GOLD_NUM", bean.getGold_Num());
        return v;
    }
}
