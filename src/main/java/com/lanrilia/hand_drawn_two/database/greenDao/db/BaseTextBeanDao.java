/*
 * Maps BaseTextBean objects to rows of the BASE_TEXT_BEAN table for greenDAO. Properties gives
 * each column a fixed ordinal, and the 1-based bind indices, the 0-based cursor offsets and the
 * CREATE TABLE column order all follow it, so a new column must go in the same place in all of
 * them. greenDAO calls bindValues for inserts and updates, readEntity and readKey when loading,
 * and updateKeyAfterInsert after an insert so the entity learns its row id.
 */
package com.lanrilia.hand_drawn_two.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanrilia.hand_drawn_two.bean.BaseTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_TEXT_BEAN".
 */
public class BaseTextBeanDao extends AbstractDao<BaseTextBean, Long> {

    public static final String TABLENAME = "BASE_TEXT_BEAN";

    /**
     * Properties of entity BaseTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key true. The ordinal of each Property equals its cursor offset in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TypeOne = new Property(3, String.class, "typeOne", false, "TYPE_ONE");
        public final static Property TypeTwo = new Property(4, String.class, "typeTwo", false, "TYPE_TWO");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }


    public BaseTextBeanDao(DaoConfig config) {
        super(config);
    }

    public BaseTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes the id an alias of SQLite's rowid, so inserting a null
        // id gets a fresh one. TIME is NOT NULL because time is a primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_TEXT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE_ONE\" TEXT," + // 3: typeOne
                "\"TYPE_TWO\" TEXT," + // 4: typeTwo
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_TEXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseTextBean entity) {
        // Statements are reused from one entity to the next. Clearing first makes a skipped null
        // field bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1, running from id at 1 through time at 6.
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String typeOne = entity.getTypeOne();
        if (typeOne != null) {
            stmt.bindString(4, typeOne);
        }

        String typeTwo = entity.getTypeTwo();
        if (typeTwo != null) {
            stmt.bindString(5, typeTwo);
        }
        // Bound without a null check because getTime returns a primitive, so an entity that was
        // never given a time stores 0.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseTextBean entity) {
        // Applies the same binding to a raw SQLiteStatement. The two overloads must stay in step
        // column for column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String typeOne = entity.getTypeOne();
        if (typeOne != null) {
            stmt.bindString(4, typeOne);
        }

        String typeTwo = entity.getTypeTwo();
        if (typeTwo != null) {
            stmt.bindString(5, typeTwo);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when the query
        // returns other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseTextBean readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives id, 1 path, 2 title, 3 typeOne, 4 typeTwo and 5 time. A
        // NULL path column yields a null path, not an empty string.
        BaseTextBean entity = new BaseTextBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeOne
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeTwo
                cursor.getLong(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseTextBean entity, int offset) {
        // Overwrites an instance greenDAO already holds, in place, which is how a refresh reloads
        // an entity without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeOne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeTwo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseTextBean entity, long rowId) {
        // An insert with a null id that SQLite stores as row 7 leaves the entity's id at 7, so a
        // later update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseTextBean entity) {
        // Returns null for a null entity. hasKey below has no such guard and needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseTextBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing instances through the setters.
        return true;
    }

}
