/*
 * Maps JuHuoDeviceInfo entities to rows of the JU_HUO_DEVICE_INFO table for greenDAO, with the
 * text IMEI column as the primary key. Writing goes through bindValues, which fills the
 * statement's 1-based parameters in the same column order that createTable declares and Properties
 * numbers. Reading goes through the readEntity methods, which take a 0-based cursor offset plus
 * that same order. The two bindValues overloads hold identical logic for the two statement types
 * greenDAO may use, so a column change must be made in both, in createTable, in Properties and in
 * both readers.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JU_HUO_DEVICE_INFO".
*/
public class JuHuoDeviceInfoDao extends AbstractDao<JuHuoDeviceInfo, String> {

    public static final String TABLENAME = "JU_HUO_DEVICE_INFO";

    /**
     * Properties of entity JuHuoDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: cursor offset plus it gives the column, and it
         * plus one gives the bind index, so Imei is column 0 and parameter 1. The true flag marks
         * IMEI as the primary key.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Vendor = new Property(1, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(4, String.class, "avator", false, "AVATOR");
        public final static Property OpRejectStrangeCall = new Property(5, int.class, "opRejectStrangeCall", false, "OP_REJECT_STRANGE_CALL");
        public final static Property OpSettingVolume = new Property(6, int.class, "opSettingVolume", false, "OP_SETTING_VOLUME");
        public final static Property OpLocationMode = new Property(7, int.class, "opLocationMode", false, "OP_LOCATION_MODE");
        /**
         * Stored as REAL: bindValues widens the float to a double, and the readers narrow it back
         * with getFloat.
         */
        public final static Property Voltage = new Property(8, float.class, "voltage", false, "VOLTAGE");
    }


    public JuHuoDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config to AbstractDao; this one also passes the DaoSession the
     * DAO belongs to.
     */
    public JuHuoDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "JU_HUO_DEVICE_INFO"
        // (...), so a repeat call on an existing table does nothing; with false, SQLite raises an
        // error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JU_HUO_DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"VENDOR\" INTEGER NOT NULL ," + // 1: vendor
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AVATOR\" TEXT," + // 4: avator
                "\"OP_REJECT_STRANGE_CALL\" INTEGER NOT NULL ," + // 5: opRejectStrangeCall
                "\"OP_SETTING_VOLUME\" INTEGER NOT NULL ," + // 6: opSettingVolume
                "\"OP_LOCATION_MODE\" INTEGER NOT NULL ," + // 7: opLocationMode
                "\"VOLTAGE\" REAL NOT NULL );"); // 8: voltage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, SQLite raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JU_HUO_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JuHuoDeviceInfo entity) {
        // A null string below is simply not bound, so clearing first makes such a parameter NULL
        // rather than the value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            // A null imei leaves parameter 1 NULL, which the NOT NULL primary key rejects when the
            // statement runs.
            stmt.bindString(1, imei);
        }
        // int fields are bound unconditionally because their columns are NOT NULL and a primitive
        // cannot be null.
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindDouble(9, entity.getVoltage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JuHuoDeviceInfo entity) {
        // Same bindings as the DatabaseStatement overload above, in the same parameter order.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindDouble(9, entity.getVoltage());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this table's columns do not start at column 0 of
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JuHuoDeviceInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order. Nullable TEXT columns
        // are checked with isNull, while the NOT NULL int and real columns are read directly.
        JuHuoDeviceInfo entity = new JuHuoDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getInt(offset + 1), // vendor
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avator
            cursor.getInt(offset + 5), // opRejectStrangeCall
            cursor.getInt(offset + 6), // opSettingVolume
            cursor.getInt(offset + 7), // opLocationMode
            cursor.getFloat(offset + 8) // voltage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JuHuoDeviceInfo entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping, instead of
        // allocating a new entity.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVendor(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpRejectStrangeCall(cursor.getInt(offset + 5));
        entity.setOpSettingVolume(cursor.getInt(offset + 6));
        entity.setOpLocationMode(cursor.getInt(offset + 7));
        entity.setVoltage(cursor.getFloat(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(JuHuoDeviceInfo entity, long rowId) {
        // The key is the caller-supplied IMEI string, so the SQLite rowId is ignored and the
        // entity is returned unchanged.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(JuHuoDeviceInfo entity) {
        // Returns null for a null entity rather than dereferencing it.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(JuHuoDeviceInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // one.
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on this entity type.
        return true;
    }
    
}
