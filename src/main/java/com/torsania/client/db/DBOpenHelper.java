/*
 * Creates and versions the SQLite file torsania.db, which holds three tables: users, downloads and
 * customer searches. getInstance hands out one helper per process, and SearchCustomerDBManager
 * also synchronizes on that same object. onCreate builds the tables from the column-name constants
 * in the nested interfaces. onUpgrade drops the three tables and rebuilds them, so any version
 * change discards every stored row.
 */
package com.torsania.client.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Locale;

/**
 * Plain SQLite helper for torsania.db. It is separate from the greenDAO store in search.db.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "torsania";

    /**
     * Raising VERSION makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes the
     * tables built below.
     */
    private static final int VERSION = 4;
    private static final String DBNAME = "torsania.db";

    private static final String DROP_USER_TBL = "DROP TABLE IF EXISTS " + Tables.T_USER;
    private static final String DROP_DOWNLOAD_TBL = "DROP TABLE IF EXISTS " + Tables.T_DOWNLOAD;
    private static final String DROP_SEARCH_TBL = "DROP TABLE IF EXISTS " + Tables.T_SEARCH_CUSTOMER;

    /**
     * Filled lazily by the synchronized getInstance, so two threads cannot create two helpers.
     */
    private static volatile  DBOpenHelper instance = null;

    public static synchronized DBOpenHelper getInstance(Context context){
        if(instance == null) {
            // Only the first caller's Context is used; later calls ignore the Context they pass.
            instance = new DBOpenHelper(context);
        }
        return instance;
    }

    private DBOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public synchronized void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Sets the database locale used by localized collation before any table is created.
        sqLiteDatabase.setLocale(Locale.CHINA);
        createUserTable(sqLiteDatabase);
        createDownloadTable(sqLiteDatabase);
        createSearchCustomer(sqLiteDatabase);
        Log.v(TAG, "table onCreate finish");
    }

    @Override
    public synchronized void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops each table before recreating it because the create statements have no IF NOT
        // EXISTS. oldVersion and newVersion are never read, so every upgrade loses all rows.
        sqLiteDatabase.execSQL(DROP_USER_TBL);
        sqLiteDatabase.execSQL(DROP_DOWNLOAD_TBL);
        sqLiteDatabase.execSQL(DROP_SEARCH_TBL);
        createUserTable(sqLiteDatabase);
        createDownloadTable(sqLiteDatabase);
        createSearchCustomer(sqLiteDatabase);
        Log.v(TAG, "table onUpgrade finish");
    }

    /**
     * Builds the t_user DDL by joining column constants with SQLite types. _id is the
     * autoincrement key, while the separate "id" column stores the user id as text. The last
     * column has no trailing comma, so a new column has to go before TOKEN or bring its own comma.
     */
    private void createUserTable(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table ").append(Tables.T_USER).append(" (");

        sb.append(USER.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sb.append(USER.USER_ID).append(" varchar(40), ");
        sb.append(USER.STAFFID).append(" varchar(40), ");
        sb.append(USER.USERNAME).append(" varchar(50), ");
        sb.append(USER.NAME).append(" varchar(50), ");
        sb.append(USER.DID).append(" varchar(10), ");
        sb.append(USER.DID_NAME).append(" varchar(50), ");
        sb.append(USER.SIDPIC).append(" varchar(100), ");
        sb.append(USER.MOBILE).append(" varchar(50  ), ");
        sb.append(USER.COMPANYTEL).append(" varchar(50), ");
        sb.append(USER.QQ).append(" varchar(50), ");
        sb.append(USER.HEAD).append(" varchar(20), ");
        sb.append(USER.PID).append(" varchar(20), ");
        sb.append(USER.RID).append(" varchar(20), ");
        sb.append(USER.STATUS).append(" varchar(20), ");
        sb.append(USER.POSITION).append(" varchar(100), ");
        sb.append(USER.IS_MANAGER).append(" varchar(10), ");
        sb.append(USER.IS_EXPERT).append(" varchar(10), ");
        sb.append(USER.EID).append(" varchar(20), ");
        sb.append(USER.ADMIN).append(" varchar(10), ");
        sb.append(USER.TOKEN).append(" varchar(50)");

        sb.append(")");
        sqLiteDatabase.execSQL(sb.toString());
    }

    /**
     * Follows the same pattern for downloads. Constant names and column names differ here:
     * DOWNLAOD.TYPE maps to file_type and TIME maps to download_time.
     */
    private void createDownloadTable(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table ").append(Tables.T_DOWNLOAD).append(" (");

        sb.append(DOWNLAOD.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sb.append(DOWNLAOD.NET_ID).append(" varchar(40), ");
        sb.append(DOWNLAOD.FILE_NAME).append(" varchar(255), ");
        sb.append(DOWNLAOD.LOCAL_NAME).append(" varchar(255), ");
        sb.append(DOWNLAOD.LOCAL_PATH).append(" varchar(255), ");
        sb.append(DOWNLAOD.TYPE).append(" varchar(10), ");
        sb.append(DOWNLAOD.TIME).append(" varchar(20), ");
        sb.append(DOWNLAOD.FILE_ULR).append(" varchar(255) ");
        sb.append(")");
        sqLiteDatabase.execSQL(sb.toString());
    }

    /**
     * Each search-history row is scoped by type and user_id, with text holding the stored string;
     * SearchCustomerDBManager reads the rows newest first by _id.
     */
    private void createSearchCustomer(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table ").append(Tables.T_SEARCH_CUSTOMER).append(" (");

        sb.append(SEARCH_CUSTOMER.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sb.append(SEARCH_CUSTOMER.TYPE).append(" varchar(50), ");
        sb.append(SEARCH_CUSTOMER.USER_ID).append(" varchar(30), ");
        sb.append(SEARCH_CUSTOMER.TEXT).append(" varchar(100) ");
        sb.append(")");
        sqLiteDatabase.execSQL(sb.toString());
    }

    /**
     * Table names shared by the DDL here and by the queries in SearchCustomerDBManager.
     */
    public interface Tables {
        public static final String T_USER = "t_user";
        public static final String T_DOWNLOAD = "t_download";
        public static final String T_SEARCH_CUSTOMER = "t_search_customer";
    }

    /**
     * ID is the row key "_id", while USER_ID is the column "id", so swapping the two breaks the
     * schema.
     */
    public interface USER {
        public static final String ID = "_id";
        public static final String STAFFID = "staffid";
        public static final String USER_ID = "id";
        public static final String USERNAME = "username";
        public static final String NAME = "name";
        public static final String DID = "did";
        public static final String DID_NAME = "didName";
        public static final String SIDPIC = "sidpic";
        public static final String MOBILE = "mobile";
        public static final String COMPANYTEL = "companytel";
        public static final String QQ = "qq";
        public static final String HEAD = "head";
        public static final String PID = "pid";
        public static final String RID = "rid";
        public static final String STATUS = "status";
        public static final String POSITION = "position";
        public static final String IS_MANAGER = "is_manager";
        public static final String IS_EXPERT = "is_expert";
        public static final String EID = "eid";
        public static final String ADMIN = "admin";
        public static final String TOKEN = "token";
    }

    public interface DOWNLAOD {
        public static final String ID = "_id";
        public static final String NET_ID = "net_id";
        public static final String FILE_NAME = "file_name";
        public static final String LOCAL_NAME = "local_name";
        public static final String LOCAL_PATH = "local_path";
        public static final String TYPE = "file_type";
        public static final String TIME = "download_time";
        public static final String FILE_ULR = "file_url";
    }

    public interface CITY_DATA {
        public static final String ID = "_id";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String PROVINCE_CODE = "provinceCode";
        public static final String PROVINCE_NAME = "provinceName";
        public static final String CITY_CODE = "cityCode";
        public static final String CITY_NAME = "cityName";
        public static final String SORT = "sort";
    }

    /**
     * Column names for t_search_customer, the only table that SearchCustomerDBManager touches.
     */
    public interface SEARCH_CUSTOMER {
        public static final String ID = "_id";
        public static final String TYPE = "type";
        public static final String USER_ID = "user_id";
        public static final String TEXT = "text";
    }
}
