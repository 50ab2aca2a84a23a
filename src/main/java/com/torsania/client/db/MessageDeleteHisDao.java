/*
 * greenDAO data-access object for MessageDeleteHis rows in MESSAGE_DELETE_HIS, whose only column
 * is the Long _id key. DaoMaster calls createTable and dropTable; AbstractDao calls the binding
 * and reading overrides on insert, update and load, and updateKeyAfterInsert writes SQLite's new
 * row id back into the entity.
 */
package com.torsania.client.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_DELETE_HIS": deleted messages.
 */
public class MessageDeleteHisDao extends AbstractDao<MessageDeleteHis, Long> {

    public static final String TABLENAME = "MESSAGE_DELETE_HIS";

    /**
     * Properties of entity MessageDeleteHis.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset the readers use; plus one, it is the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MessageDeleteHisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The only column is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an
        // entity with a null id still inserts and receives the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DELETE_HIS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DELETE_HIS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDeleteHis entity) {
        // Clearing leaves parameter 1 as NULL when the id is null, instead of the previous
        // entity's id on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDeleteHis entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key and the whole entity are the same single column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDeleteHis readEntity(Cursor cursor, int offset) {
        MessageDeleteHis entity = new MessageDeleteHis( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDeleteHis entity, int offset) {
        // Overwrites the id of an existing instance in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDeleteHis entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDeleteHis entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDeleteHis entity) {
        // A null entity throws here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
