/*
 * Stages typed key/value pairs in memory, writes them in one batch to a private SharedPreferences
 * file named by tid, and reads single values back from that file. A caller gets an instance from
 * init, chains cacheAppend calls, then calls toCache or toCacheApply. toCache commits
 * synchronously and returns the result; toCacheApply applies asynchronously. Nothing staged
 * reaches the file until one of those runs. The staged maps are kept afterwards, so a second flush
 * writes the same pairs again. toRemove and toClear skip the staging and commit at once.
 */
package com.welvobex.kit.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CacheBuilder {
	private Context mContext;

	/**
	 * One insertion-ordered map per value type, each null until its first cacheAppend; a repeated
	 * key within one type keeps only the last value, at the key's first position.
	 */
	private Map<String, String> kvStrs;
	private Map<String, Integer> kvInts;
	private Map<String, Boolean> kvBoos;
	private Map<String, Float> kvFlos;
	private Map<String, Long> kvLons;

	private String tid;

	/**
	 * A null or empty tid is rejected before context is checked, and both failures raise
	 * NullPointerException rather than IllegalArgumentException.
	 */
	private CacheBuilder(Context context, String tid) {
		if (TextUtils.isEmpty(tid)) {
			throw new NullPointerException("tid must not be null !");
		}
		if (context == null) {
			throw new NullPointerException("context must not be null !");
		}
		this.tid = tid;
		this.mContext = context;
	}

	public static CacheBuilder init(Context context, String tid) {
		return new CacheBuilder(context, tid);
	}

	public CacheBuilder cacheAppend(String key, String value) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		if (kvStrs == null) {
			kvStrs = new LinkedHashMap<String, String>();
		}
		kvStrs.put(key, value);
		return this;
	}

	public CacheBuilder cacheAppend(String key, Integer value) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		if (kvInts == null) {
			kvInts = new LinkedHashMap<String, Integer>();
		}
		kvInts.put(key, value);
		return this;
	}

	public CacheBuilder cacheAppend(String key, Boolean value) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		if (kvBoos == null) {
			kvBoos = new LinkedHashMap<String, Boolean>();
		}
		kvBoos.put(key, value);
		return this;
	}

	public CacheBuilder cacheAppend(String key, Float value) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		if (kvFlos == null) {
			kvFlos = new LinkedHashMap<String, Float>();
		}
		kvFlos.put(key, value);
		return this;
	}

	public CacheBuilder cacheAppend(String key, Long value) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		if (kvLons == null) {
			kvLons = new LinkedHashMap<String, Long>();
		}
		kvLons.put(key, value);
		return this;
	}

	/**
	 * Reads go straight to the file, so pairs staged but not yet flushed are not seen. A missing
	 * key gives null here, and 0, false, 0 or 0f in the getters below.
	 */
	public String getString(String key) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		return getPref().getString(key, null);
	}

	public int getInt(String key) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		return getPref().getInt(key, 0);
	}

	public boolean getBoolean(String key) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		return getPref().getBoolean(key, false);
	}

	public long getLong(String key) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		return getPref().getLong(key, 0);
	}

	public Float getFloat(String key) {
		if (key == null) {
			throw new NullPointerException("key must not be null !");
		}
		return getPref().getFloat(key, 0f);
	}

	/**
	 * Types are put on one editor in the order String, Integer, Boolean, Float, Long, so a key
	 * staged under two types ends with the later type's value. commit returns whether the write
	 * succeeded.
	 */
	public boolean toCache() {
		SharedPreferences.Editor spe = getPref().edit();
		if (kvStrs != null && !kvStrs.isEmpty()) {
			for (Map.Entry<String, String> kvs : kvStrs.entrySet()) {
				spe.putString(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvInts != null && !kvInts.isEmpty()) {
			for (Map.Entry<String, Integer> kvs : kvInts.entrySet()) {
				spe.putInt(kvs.getKey(), kvs.getValue());
			}
		}

		if (kvBoos != null && !kvBoos.isEmpty()) {
			for (Map.Entry<String, Boolean> kvs : kvBoos.entrySet()) {
				spe.putBoolean(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvFlos != null && !kvFlos.isEmpty()) {
			for (Map.Entry<String, Float> kvs : kvFlos.entrySet()) {
				spe.putFloat(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvLons != null && !kvLons.isEmpty()) {
			for (Map.Entry<String, Long> kvs : kvLons.entrySet()) {
				spe.putLong(kvs.getKey(), kvs.getValue());
			}
		}
		return spe.commit();
	}

	/**
	 * Builds the same batch as toCache, but apply returns before the disk write finishes and
	 * reports no outcome.
	 */
	public void toCacheApply() {
		SharedPreferences.Editor spe = getPref().edit();
		if (kvStrs != null && !kvStrs.isEmpty()) {
			for (Map.Entry<String, String> kvs : kvStrs.entrySet()) {
				spe.putString(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvInts != null && !kvInts.isEmpty()) {
			for (Map.Entry<String, Integer> kvs : kvInts.entrySet()) {
				spe.putInt(kvs.getKey(), kvs.getValue());
			}
		}

		if (kvBoos != null && !kvBoos.isEmpty()) {
			for (Map.Entry<String, Boolean> kvs : kvBoos.entrySet()) {
				spe.putBoolean(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvFlos != null && !kvFlos.isEmpty()) {
			for (Map.Entry<String, Float> kvs : kvFlos.entrySet()) {
				spe.putFloat(kvs.getKey(), kvs.getValue());
			}
		}
		if (kvLons != null && !kvLons.isEmpty()) {
			for (Map.Entry<String, Long> kvs : kvLons.entrySet()) {
				spe.putLong(kvs.getKey(), kvs.getValue());
			}
		}
		spe.apply();
	}

	/**
	 * Commits at once and leaves the staged maps alone, so a pair staged for this key is written
	 * back by the next flush.
	 */
	public CacheBuilder toRemove(String key) {
		getPref().edit().remove(key).commit();
		return this;
	}

	public CacheBuilder toClear() {
		getPref().edit().clear().commit();
		return this;
	}
	/**
	 * Every read and write goes through here, so all instances built with the same tid share one
	 * file.
	 */
	private SharedPreferences getPref() {
		return mContext.getSharedPreferences(tid,
				Context.MODE_PRIVATE);
	}
}
