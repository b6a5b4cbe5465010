/*
 * Part of the small working replacement for Realm's Java library (see Realm): a query over the
 * objects of one class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final List<E> results;

    RealmQuery(List<E> objects) {
        results = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        results.removeIf(object -> {
            try {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                return !Objects.equals(field.get(object), value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(fieldName, e);
            }
        });
        return this;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }
}
