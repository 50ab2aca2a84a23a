/*
 * Persists string values as one UTF-8 file per key under the app cache directory. get hands out
 * one shared instance per directory, and every file operation is synchronized on that instance, so
 * reads and writes from different threads do not interleave.
 */
package com.torsania.client.base.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串键值缓存，每个键一个文件，放在应用缓存目录下的 ACache 目录里，进程重启后仍在。
 * 同一个目录只有一个实例。
 */
public class ACache {

    public static final String DIR_NAME = "ACache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so every call for the same cache directory gets back the same
     * instance and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        // Uses the application context, so resolving the directory does not keep an activity
        // alive.
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File file(String key) {
        // 键做成安全的文件名：字母数字保留，其它字符写成 _十六进制
        StringBuilder name = new StringBuilder();
        // For example "user:1" becomes "user_3a1". The c < 128 test sends non-ASCII letters to the
        // hex branch as well, so each file name contains ASCII characters only.
        for (char c : key.toCharArray()) {
            if (Character.isLetterOrDigit(c) && c < 128) name.append(c);
            else name.append('_').append(Integer.toHexString(c));
        }
        return new File(dir, name.toString());
    }

    public synchronized void put(String key, String value) {
        // A null value deletes the key rather than storing an empty file.
        if (value == null) {
            remove(key);
            return;
        }
        // Runs on every put because the directory can be deleted between calls.
        dir.mkdirs();
        File target = file(key);
        // Writes to a temporary file first and then renames it, so a failed write leaves the old
        // value in place.
        File tmp = new File(dir, target.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // If the rename fails while a target already exists, the old file is deleted and the
        // rename is tried once more.
        if (!tmp.renameTo(target)) {
            target.delete();
            tmp.renameTo(target);
        }
    }

    /** 没有这个键时返回 null */
    public synchronized String getAsString(String key) {
        File f = file(key);
        // A missing key, or a path that is not a regular file, gives null instead of throwing.
        if (!f.isFile()) return null;
        byte[] data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            return new String(data, 0, off, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }
}
