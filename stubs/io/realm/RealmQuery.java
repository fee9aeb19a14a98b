// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// equalTo conditions on persisted fields, all of which must match; results come in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers each query by scanning the stored objects of one class with reflection and keeping those
 * that match every equalTo condition. findAll returns a fixed snapshot in this stub, unlike Realm,
 * whose RealmResults update live as the store changes.
 */
public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, String.class, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, Integer.class, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Class<?> type, Object value) {
        for (Field field : Realm.persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                if ((field.getType() == int.class ? Integer.class : field.getType()) != type) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' of " + clazz.getName() + " is not of type " + type.getName() + ".");
                }
                fields.add(field);
                values.add(value);
                return this;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getName() + ".");
    }

    public E findFirst() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(find(false));
    }

    private List<E> find(boolean firstOnly) {
        List<E> found = new ArrayList<E>();
        try {
            for (Object object : Realm.stored(clazz)) {
                boolean matches = true;
                for (int i = 0; i < fields.size() && matches; i++) {
                    matches = equal(values.get(i), fields.get(i).get(object));
                }
                if (matches) {
                    found.add(clazz.cast(object));
                    if (firstOnly) {
                        break;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    // The stored object whose field (the primary key) equals value, or null.
    static Object findByKey(Class<?> clazz, Field field, Object value) throws IllegalAccessException {
        for (Object object : Realm.stored(clazz)) {
            if (equal(value, field.get(object))) {
                return object;
            }
        }
        return null;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
