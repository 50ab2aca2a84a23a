/*
 * Typed read and write wrapper over one private SharedPreferences file, shared through a lazily
 * created instance. All writes go through one stored editor and commit synchronously, so each put
 * is on disk when it returns. Objects and lists are stored as JSON strings by Gson and parsed back
 * on read, and an absent or empty string reads as null.
 */
package com.torsania.client.base.wxy;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsania.client.base.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class PreferencesManager<T> implements ConstantsPreference {
    /**
     * Built from the first context passed to getInstance; contexts passed on later calls are
     * ignored.
     */
    private static PreferencesManager instance = null;
    private SharedPreferences mPrefer;
    private SharedPreferences.Editor editor;
    private Gson gson;

    public PreferencesManager(Context context) {
        mPrefer = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        editor = mPrefer.edit();
        gson = new Gson();
    }

    public static final PreferencesManager getInstance(Context context) {
        synchronized (PreferencesManager.class) {
            if (instance == null) {
                instance = new PreferencesManager(context);
            }
            return instance;
        }
    }

    public void putString(String name, String values) {
        editor.putString(name, values);
        editor.commit();
    }

    public void putInteger(String name, int values) {
        editor.putInt(name, values);
        editor.commit();
    }

    public void putObject(String name, Object values) {
        editor.putString(name, gson.toJson(values));
        editor.commit();
    }

    public void putBoolean(String name, boolean values) {
        editor.putBoolean(name, values);
        editor.commit();
    }

    public void putLong(String name, long values) {
        editor.putLong(name, values);
        editor.commit();
    }

    public String getString(String name, String defValue) {
        return mPrefer.getString(name, defValue);
    }

    public long getLong(String name, long defValue) {
        return mPrefer.getLong(name, defValue);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return mPrefer.getBoolean(name, defValue);
    }

    public int getInteter(String name, int defValue) {
        return mPrefer.getInt(name, defValue);
    }

    /**
     * A missing key or an empty string gives null, and a parse failure is logged and also gives
     * null.
     */
    public <T> T getObject(String name) {
        T result = null;
        String json = mPrefer.getString(name, null);
        if (json != null && !json.isEmpty()){
            try {
                result = (T) gson.fromJson(json, Object.class);
            } catch (Exception e) {
                Logger.v("error",json + "  转换类 JSON 失败-");
            }
        }
        return result;
    }

    public T getObject(String name, Class<T> tClass) {
        T result = null;
        String json = mPrefer.getString(name, null);
        if (json != null && !json.isEmpty()) {
            // Unlike the single-argument overload, a parse exception here is not caught and
            // reaches the caller.
            result = gson.fromJson(json, tClass);
        }
        return result;
    }

    /**
     * Returns null when nothing is stored, but an empty or partial list when parsing fails.
     */
    public <T> List<T> getArray(String name, Class<T> cls) {
        List<T> resultList = null;
        String json = mPrefer.getString(name, null);
        if (json != null && !json.isEmpty()) {
            resultList = getObjectList(json, cls);
        }
        return resultList;
    }

    /**
     * Parses a JSON array one element at a time. For example, a two-element array whose second
     * item fails conversion yields a one-item list, because the catch ends the loop but keeps what
     * was already added.
     */
    public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray arry = new JsonParser().parse(jsonString).getAsJsonArray();
            for (JsonElement jsonElement : arry) {
                list.add(gson.fromJson(jsonElement, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
