/*
 * Stores byte-array records in named stores, each a table in one shared SQLite file rms.db under
 * Util.s_sDataPath, with an integer id column and a value column holding the bytes. A registry
 * table rms keeps one row per store name, which listRecordStores reads. openRecordStore builds an
 * instance that opens its own connection, makes sure the registry and the store table exist, and
 * keeps the connection until closeRecordStore; every record method throws a plain Exception once
 * that connection is gone. The static deleteRecordStore and listRecordStores open and close a
 * connection of their own.
 */
package com.dranoto.sg.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoto.sg.logic.Sanguo_h;

import java.io.File;
import java.util.Arrays;

//存储IO类：各个需要读入存储的资源使用
public class RecordStore {
    public static final int AUTHMODE_ANY = 0;
    public static final int AUTHMODE_PRIVATE = 1;

    /**
     * Registry table; its single name column gets one row for each store table the constructor
     * creates.
     */
    private static final String TABLE = "rms";
    private static final String TABLE_NAME = "name";
    /**
     * Every store shares this one file, which is why getSize reports the whole file rather than
     * one store.
     */
    private static final String DATA_NAME = "rms.db";
    private static final String ID = "id";
    private static final String VALUE = "value";

    /**
     * Name of this store's table, returned by getName, which RmsDb uses to drop the store.
     */
    private String m_sRmsName = null;
    /**
     * Open connection, or null after closeRecordStore, which makes every record method throw.
     */
    private SQLiteDatabase m_oData = null;

    /**
     * Each table's existence is probed with a SELECT that throws when the table is missing, and
     * the catch branch then creates it. A missing store table with bCreate false closes the
     * connection and fails; otherwise the table is created and its name added to the registry, so
     * a store is registered once, when its table is first made.
     */
    private RecordStore(String sRmsName, boolean bCreate) throws Exception {
        if (sRmsName == null || sRmsName.length() <= 0)
            throw new Exception();
        createDir();
        m_oData = SQLiteDatabase.openOrCreateDatabase(Util.s_sDataPath + '/' + DATA_NAME, null);
        m_sRmsName = sRmsName;

        try {
            m_oData.rawQuery("SELECT * FROM " + TABLE, null).close();
        } catch (Exception e) {
            // create RMS table
            m_oData.execSQL("CREATE TABLE " + TABLE + " (" + TABLE_NAME + " TEXT)");
        }
        try {
            m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null).close();
        } catch (Exception e) {
            // The connection is closed before failing so no handle stays open for a store that is
            // never returned.
            if (bCreate == false) {
                m_oData.close();
                throw new Exception();
            }
            // INTEGER PRIMARY KEY makes id the SQLite rowid, so an insert without an id gets one
            // assigned; in an empty table the first record gets 1.
            m_oData
                    .execSQL("CREATE TABLE " + m_sRmsName + " (" + ID + " INTEGER PRIMARY KEY," + VALUE + " COLLATE BINARY)");
            m_oData.execSQL("INSERT INTO " + TABLE + "(" + TABLE_NAME + ") VALUES('" + m_sRmsName + "')");
        }
    }

    /**
     * The same remapping is applied in deleteRecordStore, so opening and deleting reach the same
     * table; listRecordStores reports the remapped name.
     */
    public static RecordStore openRecordStore(String sRmsName, boolean bCreate) throws Exception {
    	// this channel keeps its user data in a table of its own
    	if(Sanguo_h.cid == 2024){
    		  if (sRmsName.equals("sg_user")) {
    			  sRmsName = "bd_user";
    		  }
    	}
        return new RecordStore(sRmsName, bCreate);
    }

    /**
     * Always returns null; only the two-argument overload opens a store.
     */
    public static RecordStore openRecordStore(String sName, boolean bCreate, int wAuthMode, boolean writable) {
        return null;
    }

    /**
     * Also always returns null.
     */
    public static RecordStore openRecordStore(String sName, String sVendorName, String sSuiteName) {
        return null;
    }

    /**
     * Drops the store table, then removes its registry row; if the DROP fails, for example because
     * the table is absent, the registry row is left and a bare Exception is thrown. The connection
     * is closed in every case.
     */
    public static void deleteRecordStore(String sRmsName) throws Exception {
        SQLiteDatabase oData = null;
        createDir();
    	if(Sanguo_h.cid == 2024){
			if (sRmsName.equals("sg_user")) {
				sRmsName = "bd_user";
			}
    	}
        try {
            oData = SQLiteDatabase.openOrCreateDatabase(Util.s_sDataPath + '/' + DATA_NAME, null);
            oData.execSQL("DROP TABLE " + sRmsName);
            oData.execSQL("DELETE FROM " + TABLE + " WHERE name='" + sRmsName + "'");
        } catch (Exception e) {
            throw new Exception();
        } finally {
            if (oData != null)
                oData.close();
        }
    }

    /**
     * Returns -1 without writing when wOffset is negative or wNumBytes is not positive. The array
     * is stored as is only for offset 0 and full length; otherwise the slice is copied, e.g.
     * offset 2 and 3 bytes of a 10-byte array store elements 2 to 4. The new id is read back as
     * the id of the last row a full-table query returns.
     */
    public int addRecord(byte[] sdata, int wOffset, int wNumBytes) throws Exception {
        byte[] szData = null;
        int wID = -1;
        if (m_oData == null)
            throw new Exception();
        if (wOffset >= 0 && wNumBytes > 0) {
            if (wOffset == 0 && wNumBytes == sdata.length)
                szData = sdata;
            else {
                szData = new byte[wNumBytes];
                for (int i = 0; i < wNumBytes; i++)
                    szData[i] = sdata[wOffset + i];
            }
            ContentValues value = new ContentValues();
            value.put(VALUE, szData);
            try {
                m_oData.insert(m_sRmsName, null, value);
                Cursor c = m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null);
                c.moveToLast();
                wID = c.getInt(c.getColumnIndex(ID));
                c.close();
            } catch (Exception e) {
                throw new Exception();
            }
        }
        return wID;
    }

    /**
     * Invalid arguments return silently rather than throwing. copyOfRange pads with zeros if
     * wOffset + wNumBytes runs past the array, and an id with no row updates nothing and raises no
     * error.
     */
    public void setRecord(int wRecordId, byte[] sdata, int wOffset, int wNumBytes) throws Exception {
        if (m_oData == null)
            throw new Exception();
        if (sdata == null || wOffset < 0 || wNumBytes <= 0)
            return;
        ContentValues value = new ContentValues();
        value.put(VALUE, Arrays.copyOfRange(sdata, wOffset, wOffset + wNumBytes));
        m_oData.update(m_sRmsName, value, ID + "=" + wRecordId, null);
    }

    public void closeRecordStore() {
        // Nulling the field after close makes later calls throw instead of using a closed
        // connection.
        if (m_oData != null) {
            m_oData.close();
            m_oData = null;
        }
    }

    public void deleteRecord(int wRecordId) throws Exception {
        if (m_oData == null)
            throw new Exception();
        try {
            // Deleting an id that has no row is not an error.
            m_oData.execSQL("DELETE FROM " + m_sRmsName + " WHERE " + ID + "=" + wRecordId);
        } catch (Exception e) {
            throw new Exception();
        }
    }

    /**
     * Returns one more than the id of the last row the query returns, or 1 for an empty store;
     * e.g. rows with ids 1, 2 and 5 give 6 when 5 comes last.
     */
    public int getNextRecordID() throws Exception {
        int wID = 1;
        if (m_oData == null)
            throw new Exception();
        try {
            Cursor c = m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null);
            if (c.moveToLast())
                wID = c.getInt(c.getColumnIndex(ID)) + 1;
            c.close();
        } catch (Exception e) {
            throw new Exception();
        }
        return wID;
    }

    public int getNumRecords() throws Exception {
        Cursor oRecord = null;
        if (m_oData == null)
            throw new Exception();
        try {
            oRecord = m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null);
            // The count is taken before finally closes the cursor; the close is wrapped because
            // oRecord stays null if the query itself failed.
            return oRecord.getCount();
        } catch (Exception e) {
            throw new Exception();
        } finally {
            try {
                oRecord.close();
            } catch (Exception e) {
            }
        }
    }

    public byte[] getRecord(int wRmsID) throws Exception {
        byte[] szRecord = null;
        Cursor oRecord = null;
        if (m_oData == null)
            throw new Exception();
        // Ids below 1 are rejected, matching the rowids SQLite assigns; an id with no row returns
        // null rather than throwing.
        if (wRmsID <= 0)
            throw new Exception();
        try {
            oRecord = m_oData.rawQuery("SELECT * FROM " + m_sRmsName + " WHERE " + ID + "=" + wRmsID, null);
            if (oRecord.moveToFirst())
                szRecord = oRecord.getBlob(oRecord.getColumnIndex(VALUE));
        } catch (Exception e) {
            throw new Exception();
        } finally {
            try {
                oRecord.close();
            } catch (Exception e) {
            }
        }
        return szRecord;
    }

    /**
     * wOffset indexes into the stored record, not into szBuf, which is always filled from index 0.
     * The copy length is the smaller of szBuf.length and the bytes left after wOffset; e.g. a
     * 10-byte record, a 4-byte buffer and offset 8 copy 2 bytes.
     */
    public int getRecord(int wRecordId, byte[] szBuf, int wOffset) throws Exception {
        if (szBuf == null)
            throw new Exception();

        if (wOffset < 0)
            throw new ArrayIndexOutOfBoundsException();

        byte[] szRecord = getRecord(wRecordId);
        int wCountBytes = szBuf.length;
        if (wCountBytes > szRecord.length - wOffset)
            wCountBytes = szRecord.length - wOffset;

        for (int i = 0; i < wCountBytes; i++)
            szBuf[i] = szRecord[wOffset + i];

        return wCountBytes;
    }

    public int getRecordSize(int iRecord) throws Exception {
        // A missing record reports size 0.
        byte[] szBuf = getRecord(iRecord);
        if (szBuf != null)
            return szBuf.length;
        else
            return 0;
    }

    public long getSize() throws Exception {
        if (m_oData == null)
            throw new Exception();
        File f = new File(Util.s_sDataPath + "/" + DATA_NAME);
        return f.length();
    }

    public long getSizeAvailable() throws Exception {
        if (m_oData == null)
            throw new Exception();
        // Maximum size SQLite lets this database grow to, not the space left.
        return m_oData.getMaximumSize();
    }

    public int getVersion() {
        // Returns -1 once the store is closed.
        if (m_oData != null)
            return m_oData.getVersion();
        return -1;
    }

    public String getName() {
        return m_sRmsName;
    }

    /**
     * Creates the data directory on demand; failures are only printed, so a missing directory
     * surfaces later when the database is opened.
     */
    private static void createDir() {
        try {
            File dir = new File(Util.s_sDataPath);
            if (!dir.exists())
                dir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns each registered store name in cursor order, or null rather than an empty array when
     * the registry has no rows. Errors are rethrown after the finally block closes the connection
     * and cursor.
     */
    public static String[] listRecordStores() throws Exception {
        createDir();
        Cursor oRecord = null;
        String[] szRecordStore = null;
        SQLiteDatabase oRms = null;
        try {
            oRms = SQLiteDatabase.openOrCreateDatabase(Util.s_sDataPath + '/' + DATA_NAME, null);
            oRecord = oRms.rawQuery("SELECT * FROM " + TABLE, null);
            if (oRecord.getCount() > 0) {
                szRecordStore = new String[oRecord.getCount()];
                int i = 0;
                if (oRecord.moveToFirst()) {
                    do {
                        szRecordStore[i++] = oRecord.getString(oRecord.getColumnIndex(TABLE_NAME));
                    } while (oRecord.moveToNext());
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (oRms != null)
                oRms.close();
            if (oRecord != null)
                oRecord.close();
        }
        return szRecordStore;
    }
}
