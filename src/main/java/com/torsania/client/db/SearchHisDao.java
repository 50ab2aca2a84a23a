/*
 * Stores and reads search-history rows of SearchHis in table SEARCH_HIS with three columns: _id,
 * NAME and STATE. Property ordinals, the CREATE TABLE column order, the bind indexes (ordinal + 1)
 * and the cursor offsets all follow the same order id, name, state. Any new column must be added
 * in the same place in every one of them.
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
 * DAO for table "SEARCH_HIS": search history; state tells which search screen a keyword belongs to.
 */
public class SearchHisDao extends AbstractDao<SearchHis, Long> {

    /**
     * Table name also written literally inside createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "SEARCH_HIS";

    /**
     * Properties of entity SearchHis.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to column _id; true marks it as the primary key that getKey and readKey
         * use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
    }

    public SearchHisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is rather than making execSQL
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns it from the rowid when an insert leaves it
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HIS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"STATE\" TEXT);"); // 2: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HIS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHis entity) {
        // Clearing first matters because the statement is reused: a null field skipped below must
        // bind as SQL NULL, not keep the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the key and updateKeyAfterInsert copies it back
        // into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, for a raw SQLiteStatement; keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHis entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the column at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHis readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a missing id, name or state becomes null
        // instead of 0 or an empty value.
        SearchHis entity = new SearchHis( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHis entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHis entity, long rowId) {
        // rowId is the _id SQLite assigned, or the one bound; it is written back so the entity can
        // be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHis entity) {
        // A null entity yields a null key here, while hasKey reads the id directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHis entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the DAO write changed fields back to rows that already exist.
        return true;
    }

}
