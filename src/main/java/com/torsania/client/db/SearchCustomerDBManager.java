/*
 * Stores search-history strings per user and per type in t_search_customer of torsania.db, and
 * returns the latest ten. Every method locks the shared DBOpenHelper, opens the database and
 * closes it in finally, so calls from different threads run one at a time. Exceptions are printed
 * and swallowed: callers see no error, and a failing read returns the rows gathered so far,
 * possibly none.
 */
package com.torsania.client.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torsania.client.db.DBOpenHelper.SEARCH_CUSTOMER;
import com.torsania.client.db.DBOpenHelper.Tables;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerDBManager {
    private DBOpenHelper openHelper;

    public SearchCustomerDBManager(Context context) {
        openHelper = DBOpenHelper.getInstance(context);
    }

    public void deleteAll(String Type, String user_id) {
        // A null Type deletes every row for every user and ignores user_id; otherwise only rows
        // matching both Type and user_id are removed.
        synchronized (openHelper) {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            try {
                if (Type == null) {
                    db.delete(Tables.T_SEARCH_CUSTOMER, null, null);
                } else {
                    String clause = SEARCH_CUSTOMER.TYPE + " = ? and " + SEARCH_CUSTOMER.USER_ID + " = ? ";
                    String[] aegs = {Type, user_id};
                    db.delete(Tables.T_SEARCH_CUSTOMER, clause, aegs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    // This closes the shared helper's database; the next call's
                    // getWritableDatabase or getReadableDatabase opens it again.
                    db.close();
                }
            }
        }
    }


    /**
     * Removes one entry by its _id; when no row matches, nothing changes and no error is raised.
     */
    public void deleteById(int ID) {
        synchronized (openHelper) {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            try {
                String clause = SEARCH_CUSTOMER.ID + "=?";
                String[] aegs = {String.valueOf(ID)};
                db.delete(Tables.T_SEARCH_CUSTOMER, clause, aegs);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public void addData(String searchJson, String Type, String user_id) {
        // A null or blank Type stores nothing, and so does a null searchJson, checked inside the
        // lock.
        if (Type == null || "".equals(Type.trim())) {
            return;
        }
        synchronized (openHelper) {
            if (searchJson == null) {
                return;
            }
            SQLiteDatabase db = openHelper.getWritableDatabase();
            try {

                // drop an identical earlier entry so the new one moves to the top
                String clause = SEARCH_CUSTOMER.TEXT + "=? and " + SEARCH_CUSTOMER.TYPE + " = ? and " + SEARCH_CUSTOMER.USER_ID + " = ? ";
                String[] aegs = {searchJson, Type, user_id};
                // This delete runs before the transaction begins, so it takes effect on its own.
                db.delete(Tables.T_SEARCH_CUSTOMER, clause, aegs);
                db.beginTransaction();

                ContentValues values = new ContentValues();

                values.put(SEARCH_CUSTOMER.TEXT, searchJson);
                values.put(SEARCH_CUSTOMER.TYPE, Type);
                values.put(SEARCH_CUSTOMER.USER_ID, user_id);
                // The insert gets a new _id higher than any used before, and that is what puts the
                // entry first in getDataList. For example, re-adding text held at _id 3 when 7 is
                // the highest _id so far removes row 3 and stores the text as _id 8.
                db.insert(Tables.T_SEARCH_CUSTOMER, null, values);
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) db.close();
            }
        }
    }

    public List<String> getDataList(String Type, String user_id) {
        synchronized (openHelper) {
            List<String> lists = new ArrayList<>();
            SQLiteDatabase db = openHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                if (Type == null) {
                    // The limit rides on the orderBy argument, so the query returns the ten
                    // highest _id values, newest first. With ids 1 to 14 stored, the result runs
                    // from 14 down to 5.
                    cursor = db.query(Tables.T_SEARCH_CUSTOMER, null, null, null, null, null, SEARCH_CUSTOMER.ID + " desc limit 10");
                } else {
                    String clause = SEARCH_CUSTOMER.TYPE + " = ? and " + SEARCH_CUSTOMER.USER_ID + " = ? ";
                    String[] aegs = {Type, user_id};
                    cursor = db.query(Tables.T_SEARCH_CUSTOMER, null, clause, aegs, null, null, SEARCH_CUSTOMER.ID + " desc limit 10");
                }
                // Each row contributes only its text column, and the list keeps the cursor's
                // newest-first order.
                while (cursor != null && cursor.moveToNext()) {
                    lists.add(getSearchHistoryByCursor(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
                if (db != null) db.close();
            }
            return lists;
        }
    }

    /**
     * Looks up the text column's index by name on every row and returns that column's string.
     */
    private String getSearchHistoryByCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(SEARCH_CUSTOMER.TEXT));
    }
}
