/*
 * Small working replacement for Realm's Java library, whose native library does not load on this
 * JVM. It keeps only what this project calls. Objects are built from JSON by their field names and
 * found again by class; every stored JSON record is kept, one line each, in a file named by the
 * configuration's name in the files folder given to init(), and rebuilt when a Realm is opened.
 * The encryption key is ignored. A closed Realm refuses further use.
 */
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static File folder;

    private final File file;
    private final List<String> records = new ArrayList<>();
    private final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        folder = context.getFilesDir();
    }

    /**
     * Each call builds a new instance that rereads the file, unlike Realm, which hands back a
     * reference-counted cached instance per configuration and thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(new File(folder, configuration.name));
    }

    private Realm(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                for (String record : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = record.indexOf('\t');
                    createObjectFromJson(Class.forName(record.substring(0, tab)).asSubclass(RealmObject.class),
                            record.substring(tab + 1));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        int stored = records.size();
        transaction.execute(this);
        if (records.size() == stored) {
            return;
        }
        try {
            Files.write(file.toPath(), records, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This stub accepts the call outside a transaction, unlike Realm, which throws
     * IllegalStateException there. Such a record reaches the file only when a later transaction
     * adds one.
     */
    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            records.add(clazz.getName() + "\t" + jsonObject);
            return fromJson(clazz, jsonObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E fromJson(Class<E> clazz, JSONObject json) throws JSONException {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                String name = field.getName();
                if (Modifier.isStatic(field.getModifiers()) || !json.has(name)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == RealmList.class) {
                    Class<? extends RealmObject> itemClass = (Class<? extends RealmObject>)
                            ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    RealmList<RealmObject> list = new RealmList<>();
                    JSONArray array = json.getJSONArray(name);
                    for (int i = 0; i < array.length(); i++) {
                        list.add(fromJson(itemClass, array.getJSONObject(i)));
                    }
                    field.set(object, list);
                } else if (RealmObject.class.isAssignableFrom(type)) {
                    field.set(object, fromJson(type.asSubclass(RealmObject.class), json.getJSONObject(name)));
                } else {
                    // Every plain field is filled with getString, so only String fields can be
                    // loaded; Realm itself maps JSON numbers and booleans to typed fields.
                    field.set(object, json.getString(name));
                }
            }
            objects.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>((List<E>) objects.getOrDefault(clazz, new ArrayList<>()));
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm is closed");
        }
    }
}
