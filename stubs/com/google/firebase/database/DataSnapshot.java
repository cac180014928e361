// Stand-in for the Firebase Realtime Database client: the value of one node of the JSON database, absent
// (null), a leaf, or an object whose children come in Firebase's key order.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (Object child : children(value).values()) {
            snapshots.add(new DataSnapshot(child));
        }
        return snapshots;
    }

    /** A new instance of the class, each field set from the child of the same name. */
    public <T> T getValue(Class<T> valueType) {
        Map<String, Object> children = children(value);
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                if (children.containsKey(field.getName())) {
                    field.setAccessible(true);
                    field.set(instance, children.get(field.getName()));
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A node's children by key; Firebase exports a node whose keys are 0, 1, 2… as an array, with null for a missing key. */
    static Map<String, Object> children(Object node) {
        Map<String, Object> children = new TreeMap<>(DataSnapshot::compareKeys);
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, object.opt(key));
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.put(String.valueOf(i), array.opt(i));
                }
            }
        }
        return children;
    }

    /** Keys that are 32-bit integers come first, by value, then the others as strings. */
    private static int compareKeys(String a, String b) {
        Long x = integerKey(a);
        Long y = integerKey(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long integerKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? value : null;
    }
}
