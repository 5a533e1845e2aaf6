/*
 * Stores Serializable objects as files named by their key in one cache directory, using Java
 * serialization. get hands out one instance per directory path from a static map and is
 * synchronized. put writes or deletes a file and getAsObject reads it back; both log failures as
 * stack traces instead of throwing.
 */
package com.cb.fenxiangjia.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache of Serializable objects: one file per key under getCacheDir()/ACache.
 */
public class ACache {
    private static final Map<String, ACache> instances = new HashMap<String, ACache>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        // Contexts of one app share the same getCacheDir, so they resolve to the same map key and
        // the same instance.
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /** A null value removes the entry. */
    public void put(String key, Serializable value) {
        File file = new File(dir, key);
        if (value == null) {
            file.delete();
            return;
        }
        // The directory is created here because the constructor does not make it; getAsObject
        // needs no such step, since a missing file just returns null.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Null when absent or unreadable. */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller has to cast the result; if the stored class no longer matches, readObject
            // throws and the method returns null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
