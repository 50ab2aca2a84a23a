/*
 * Lazily opens the greenDAO database search.db using the application object and keeps one
 * DaoMaster plus a current DaoSession. getInstance builds the single instance with double-checked
 * locking on the volatile field.
 */
package com.torsania.client.db;

import com.torsania.client.application.ExceptionApplication;

public class SQLManager {

    private static volatile SQLManager mInstance = null;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private SQLManager() {
        if (mInstance == null) {
            DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(ExceptionApplication.getApplication(),"search.db");
            mDaoMaster=new DaoMaster(devOpenHelper.getWritableDatabase());
            mDaoSession=mDaoMaster.newSession();
        }
    }


    public static SQLManager getInstance() {
        if (mInstance == null) {
            synchronized (SQLManager.class) {
                if (mInstance == null)
                    mInstance = new SQLManager();
            }
        }
        return mInstance;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * Replaces the stored session on every call, so a later getSession returns this newest one
     * rather than an earlier session.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }
}
