/*
 * Stand-in for io.realm.RealmQuery (see Realm): filters the in-memory objects by field values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<RealmObject> objects;

    RealmQuery(Class<E> clazz, List<RealmObject> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<RealmObject> matching = new ArrayList<>();
        for (RealmObject object : objects) {
            // A null value matches nothing here, while Realm's equalTo with null finds objects
            // whose field is null.
            if (value != null && value.equals(valueOf(object, fieldName))) {
                matching.add(object);
            }
        }
        return new RealmQuery<>(clazz, matching);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : clazz.cast(objects.get(0));
    }

    static Object valueOf(RealmObject object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass(), e);
        }
    }
}
