/*
 * Stand-in for io.realm.Realm: Realm's native library cannot load on this JVM, so this is a plain
 * in-memory store with only the members the app calls. Objects live as long as the process.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init and setDefaultConfiguration first");
        }
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /** Stores the object, replacing the one with the same @PrimaryKey value. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Unlike Realm, which throws IllegalStateException on a write outside executeTransaction,
        // this method does no such check and takes no lock; it stores and returns the caller's own
        // object, where Realm returns a managed copy.
        List<RealmObject> objects = objectsOf(object.getClass());
        Object key = primaryKey(object);
        for (int i = 0; i < objects.size(); i++) {
            if (key.equals(primaryKey(objects.get(i)))) {
                objects.set(i, object);
                return object;
            }
        }
        objects.add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>(clazz, new ArrayList<>(objectsOf(clazz)));
        }
    }

    public void close() {
    }

    private static List<RealmObject> objectsOf(Class<?> clazz) {
        List<RealmObject> objects = STORE.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            STORE.put(clazz, objects);
        }
        return objects;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return RealmQuery.valueOf(object, field.getName());
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }
}
