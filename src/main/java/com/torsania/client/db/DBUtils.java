/*
 * Shortcuts to two greenDAO DAOs. Each call opens a new DaoSession through SQLManager, which also
 * replaces the session SQLManager has stored.
 */
package com.torsania.client.db;

public class DBUtils {

    public static ChatExpertHisDao getChatExpertHisDao() {
        return SQLManager.getInstance()
                .getNewSession()
                .getChatExpertHisDao();
    }

    public static MessageDeleteHisDao getMessageDeleteHisDao() {
        return SQLManager.getInstance()
                .getNewSession()
                .getMessageDeleteHisDao();
    }
}
