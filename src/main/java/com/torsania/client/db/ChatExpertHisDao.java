/*
 * greenDAO data-access object mapping ChatExpertHis entities to CHAT_EXPERT_HIS: a Long id in the
 * _id column plus four text columns. DaoMaster runs the static createTable and dropTable;
 * AbstractDao calls the bindValues, readKey and readEntity overrides during insert, update and
 * load to move fields to and from statement and cursor positions. The column order in Properties,
 * the SQL, the binders and the readers must match, because all of them index by position.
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
 * DAO for table "CHAT_EXPERT_HIS": the expert chat opened for an order.
 */
public class ChatExpertHisDao extends AbstractDao<ChatExpertHis, Long> {

    public static final String TABLENAME = "CHAT_EXPERT_HIS";

    /**
     * Properties of entity ChatExpertHis.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are the cursor offsets the readers use; id is the primary key and maps
         * to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Expertid = new Property(1, String.class, "expertid", false, "EXPERTID");
        public final static Property Orderid = new Property(2, String.class, "orderid", false, "ORDERID");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property OrderMessage = new Property(4, String.class, "orderMessage", false, "ORDER_MESSAGE");
    }

    public ChatExpertHisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so inserting with a null id
        // assigns a new number, which updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_EXPERT_HIS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXPERTID\" TEXT," + // 1: expertid
                "\"ORDERID\" TEXT," + // 2: orderid
                "\"MESSAGE\" TEXT," + // 3: message
                "\"ORDER_MESSAGE\" TEXT);"); // 4: orderMessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_EXPERT_HIS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatExpertHis entity) {
        // Statements are reused and null fields are skipped rather than bound, so without
        // clearing, a null field would keep the previous entity's value; cleared parameters bind
        // as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the 0-based Property ordinals.
            stmt.bindLong(1, id);
        }

        String expertid = entity.getExpertid();
        if (expertid != null) {
            stmt.bindString(2, expertid);
        }

        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(3, orderid);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }

        String orderMessage = entity.getOrderMessage();
        if (orderMessage != null) {
            stmt.bindString(5, orderMessage);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatExpertHis entity) {
        // Same binding for the plain Android SQLiteStatement; both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expertid = entity.getExpertid();
        if (expertid != null) {
            stmt.bindString(2, expertid);
        }

        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(3, orderid);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }

        String orderMessage = entity.getOrderMessage();
        if (orderMessage != null) {
            stmt.bindString(5, orderMessage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same reader works
        // when they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatExpertHis readEntity(Cursor cursor, int offset) {
        // Values go to the all-fields constructor in column order, and a NULL column becomes a
        // null field.
        ChatExpertHis entity = new ChatExpertHis( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // expertid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // orderMessage
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatExpertHis entity, int offset) {
        // Refills an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpertid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatExpertHis entity, long rowId) {
        // Receives SQLite's new row id after an insert and makes it the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatExpertHis entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatExpertHis entity) {
        // Unlike getKey, this throws a NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for these entities.
        return true;
    }

}
