/*
 * Provides a key-to-bytes store on top of two RecordStores: the store named tableName holds the
 * values and the store tableName + "idx" holds a single record, id 1, that serializes the
 * key-to-record-id map. The constructor opens both and loads that map into cacheKey, and writes
 * that change a mapping update the values store first and then rewrite the index with saveIndex.
 * Reads go through cacheKey to find a record id and then fetch the bytes. getV and saveV pack a
 * whole Hashtable of String keys and byte[] values into one record under a single key.
 */
package com.dranoto.sg.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

//RMS类（数据库操作类）：纯 RMS 操作用类
public class RmsDb {
	/**
	 * Cleared at the start of add, save, update and both delete methods, so any of those writes
	 * leaves the instance writable.
	 */
	private boolean isReadOnly = false;
	private RecordStore table;
	private RecordStore index;
	/**
	 * In-memory copy of the index record, mapping String keys to Integer record ids in table;
	 * lookups never read the index store again.
	 */
	private Hashtable cacheKey;
	private long lastAccessTime;

	/**
	 * Both stores must be open before loadIndex runs, since it reads from index.
	 */
	public RmsDb(String tableName, boolean readOnly) throws Exception {
		table = RecordStore.openRecordStore(tableName, true);
		index = RecordStore.openRecordStore(tableName + "idx", true);
		cacheKey = loadIndex(tableName);
		isReadOnly = readOnly;
		lastAccessTime = System.currentTimeMillis();
	}

	public RmsDb(String tablename) throws Exception {
		this(tablename, false);
	}

	public void setLastAccess() {
		lastAccessTime = System.currentTimeMillis();
	}

	public long getLastAccessTime() {
		return lastAccessTime;
	}

	public final static RmsDb open(String tableName) {
		return open(tableName, false);
	}

	/**
	 * Any failure to open gives null instead of an exception, so callers must check the result.
	 */
	public final static RmsDb open(String tableName, boolean isReadOnly) {
		RmsDb db = null;
		try {
			db = new RmsDb(tableName, isReadOnly);
		} catch (Exception e) {
		}
		return db;
	}

	/**
	 * Drops only the values store named tableName; deleteAll also drops the idx store.
	 */
	public final static void empty(String tableName) {
		try {
			RecordStore.deleteRecordStore(tableName);
		} catch (Exception e) {
		}
	}

	/**
	 * 返回RMS文件的大小
	 * 
	 * @return long
	 */
	public final long getSize() {
		long size = 0;
		try {
			// Size of the whole shared database file; 0 on failure.
			size = table.getSize();
		} catch (Exception e) {
		}
		return size;
	}

	/**
	 * 返回当前版本
	 * 
	 * @return int
	 */
	public final int getVersion() {
		int version = 0;
		try {
			version = table.getVersion();
		} catch (Exception e) {
		}
		return version;
	}

	/**
	 * 返回rms中内容的记录数
	 * 
	 * @return int
	 */
	public final int getRecords() {
		int count = 0;
		try {
			// 0 on failure, so an error cannot be told from an empty store.
			count = table.getNumRecords();
		} catch (Exception e) {
		}
		return count;
	}

	/**
	 * 增加记录，若key已存在则覆盖
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            byte[]
	 * @throws Exception
	 */
	public final int add(String key, byte[] value) throws Exception {
		if (isReadOnly) {
			isReadOnly = false;
		}
		// A new record is inserted on every call; an existing key is repointed to the new id,
		// whereas save reuses the old one.
		int rid = table.addRecord(value, 0, value.length);
		cacheKey.put(key, new Integer(rid));
		saveIndex();
		return rid;
	}

	/**
	 * 保存记录，对于已存在的记录会重用原有的recordId
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            byte[]
	 * @throws Exception
	 */
	public final int save(String key, byte[] value) throws Exception {
		if (isReadOnly) {
			isReadOnly = false;
		}
		int rid;
		// A known key is overwritten in place under its old id, so this path needs no index
		// rewrite.
		if (cacheKey.containsKey(key)) {
			try {
				Integer oid = (Integer) cacheKey.get(key);
				rid = oid.intValue();
				table.setRecord(rid, value, 0, value.length);
			} catch (Exception e) {
				cacheKey.remove(key);
				saveIndex();
				rid = table.addRecord(value, 0, value.length);
				cacheKey.put(key, new Integer(rid));
				if (!isReadOnly) {
					saveIndex();
				}
			}
		} else {
			// An unknown key is appended and the index rewritten to include it.
			rid = table.addRecord(value, 0, value.length);
			cacheKey.put(key, new Integer(rid));
			if (!isReadOnly) {
				saveIndex();
			}
		}
		return rid;
	}

	/**
	 * 更新已存在的记录，否则抛出IllegalArgumentException
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            byte[]
	 * @throws Exception
	 */
	public final void update(String key, byte[] value) throws Exception {
		if (isReadOnly) {
			isReadOnly = false;
		}
		if (!cacheKey.containsKey(key)) {
			throw new IllegalArgumentException(key + " Record not exists!");
		}
		int rid = ((Integer) cacheKey.get(key)).intValue();
		// The id does not change, so the index is not rewritten.
		table.setRecord(rid, value, 0, value.length);
	}

	/**
	 * 删除一条记录，若不存在抛出IllegalArgumentException
	 * 
	 * @param key
	 *            String
	 * @throws Exception
	 */
	public final void delete(String key) throws Exception {
		if (isReadOnly) {
			isReadOnly = false;
		}
		if (!cacheKey.containsKey(key)) {
			throw new IllegalArgumentException(key + " Record not exists!");
		}
		int rid = ((Integer) cacheKey.get(key)).intValue();
		// The record is deleted before the key is dropped, so a failed delete leaves the mapping
		// and index untouched.
		table.deleteRecord(rid);
		cacheKey.remove(key);
		saveIndex();
	}

	/**
	 * 删除指定的记录
	 * 
	 * @param id
	 *            int
	 * @throws Exception
	 */
	public final void delete(int id) throws Exception {
		if (isReadOnly) {
			isReadOnly = false;
		}
		table.deleteRecord(id);
		String key;
		Integer data;
		// Only the first key found mapped to id is removed; the record is deleted even if no key
		// points to it.
		for (Enumeration en = cacheKey.keys(); en.hasMoreElements();) {
			key = (String) en.nextElement();
			data = (Integer) cacheKey.get(key);
			if (data.intValue() == id) {
				cacheKey.remove(key);
				break;
			}
		}
		saveIndex();
	}

	/**
	 * 删除所有记录
	 * 
	 * @throws Exception
	 */
	public final void deleteAll() throws Exception {
		// A failure dropping the values store propagates; a failure dropping the idx store is
		// ignored. cacheKey and the open stores are not reset here.
		RecordStore.deleteRecordStore(table.getName()); // 删除表
		try {
			RecordStore.deleteRecordStore(table.getName() + "idx");
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭RMS
	 */
	public final void close() {
		try {
			table.closeRecordStore();
			index.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * 检测是否含有关键字
	 */
	public final boolean isContains(String key) {
		return cacheKey.containsKey(key);
	}

	/**
	 * 获取字节数组
	 * 
	 * @param key
	 *            String
	 * @return byte[]
	 */
	public final byte[] getByKey(String key) {
		byte[] byId;
		// Null when the key is unknown or the record cannot be read.
		if (cacheKey.containsKey(key)) {
			int rid = ((Integer) cacheKey.get(key)).intValue();
			byId = getById(rid);
		} else {
			byId = null;
		}
		return byId;
	}

	/**
	 * 从关键字获得RID
	 * 
	 * @param key
	 *            String
	 * @return int if not found return -1
	 */
	public final int getRidByKey(String key) {
		if (cacheKey.containsKey(key)) {
			return ((Integer) cacheKey.get(key)).intValue();
		}
		return -1;
	}

	/**
	 * 取图片
	 * 
	 * @param key
	 *            String
	 * @param h
	 *            Hashtable
	 */
	public final void getV(String key, Hashtable h) {
		// Expects the saveV layout: a short count, then per entry a UTF key, an int length and
		// that many bytes. Entries go into the caller's h as they are read; any error stops
		// reading and is swallowed, keeping the entries already added.
		try {
			if (h != null) {
				byte[] body = this.getByKey(key);
				if (body != null) {
					ByteArrayInputStream bais = new ByteArrayInputStream(body);
					DataInputStream dis = new DataInputStream(bais);
					int c = dis.readShort();
					for (int i = 0; i < c; i++) {
						String k = dis.readUTF();
						byte[] v = new byte[dis.readInt()];
						dis.read(v);
						h.put(k, v);
					}
					dis = null;
					bais = null;
					body = null;
				}
				body = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 保存图片，若key已存在则覆盖
	 * 
	 * @param h
	 *            Hashtable
	 */
	public final void saveV(String key, Hashtable h) {
		try {
			// Written through save, so an existing key keeps its record id. E.g. one entry "a"
			// with 3 bytes gives 2 (count) + 3 (UTF length and char) + 4 (length) + 3 = 12 bytes.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeShort(h.size());
			Enumeration images = h.keys();
			while (images.hasMoreElements()) {
				try {
					String k = (String) images.nextElement();
					byte[] v = (byte[]) h.get(k);
					dos.writeUTF(k);
					dos.writeInt(v.length);
					dos.write(v, 0, v.length);
					v = null;
				} catch (Exception e) {
				}
			}
			dos.flush();
			byte[] data = baos.toByteArray();
			save(key, data);
			dos = null;
			baos = null;
			data = null;
		} catch (Exception e) {
		}
	}

	/**
	 * 按照id获取数组
	 * 
	 * @param id
	 *            int
	 * @return byte[]
	 */
	public final byte[] getById(int id) {
		byte[] data = null;
		try {
			// Null on any failure, including an unknown id.
			data = table.getRecord(id);
		} catch (Exception e) {
		}
		return data;
	}

	/**
	 * 从index中将主键载入到cache
	 */
	private Hashtable loadIndex(String tn) {
		// Reads index record 1 as a short count followed by UTF key and unsigned short id pairs;
		// an empty or unreadable index yields an empty map, so the store starts with no keys.
		Hashtable cache = new Hashtable();
		try {
			if (index.getNumRecords() > 0) {
				byte[] body = index.getRecord(1);
				if (body != null) {
					ByteArrayInputStream bais = new ByteArrayInputStream(body);
					DataInputStream dis = new DataInputStream(bais);
					int c = dis.readShort();
					for (int i = 0; i < c; i++) {
						String k = dis.readUTF();
						int id = dis.readUnsignedShort();
						cache.put(k, new Integer(id));
					}
					dis.close();
					bais.close();
					return cache;
				}
			}
		} catch (Exception e) {
		}
		return cache;
	}

	/**
	 * 将最新的主键存入db
	 */
	private final void saveIndex() {
		// Rewrites the whole map each time: a short count, then each key as UTF and its id as a
		// 16-bit short, so ids read back in 0 to 65535. E.g. {"u": 7} encodes to 2 + 3 + 2 = 7
		// bytes. The first save adds the record, which gets id 1 in the empty index table; later
		// saves overwrite id 1. Errors are swallowed, so the stored index can lag cacheKey.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeShort(cacheKey.size());
			for (Enumeration en = cacheKey.keys(); en.hasMoreElements();) {
				String key = (String) en.nextElement();
				Integer rid = (Integer) cacheKey.get(key);
				dos.writeUTF(key);
				dos.writeShort(rid.intValue());
			}
			dos.flush();
			byte[] data = baos.toByteArray();
			if (index.getNumRecords() == 0) {
				index.addRecord(data, 0, data.length);
			} else {
				index.setRecord(1, data, 0, data.length);
			}
		} catch (Exception e) {
		}
	}
}
