// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM).
// One static store, shared by every getDefaultInstance(), keeps each model class's objects in
// insertion order. copyToRealmOrUpdate stores copies, cascading into nested model fields and
// RealmLists; an object whose @PrimaryKey matches a stored one updates that stored object in place.
// The objects handed back are plain model instances with their fields filled in.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static final DefaultRealmModuleMediator MEDIATOR = new DefaultRealmModuleMediator();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<Class<?>, List<Object>>();
    private static final Map<Object, Boolean> STORED = new IdentityHashMap<Object, Boolean>();

    private Realm() {
    }

    // Nothing to set up: the store lives in memory and has no settings.
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return (E) save(object, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        Map<Object, Object> copies = new IdentityHashMap<Object, Object>();
        List<E> stored = new ArrayList<E>();
        for (E object : objects) {
            stored.add((E) save(object, copies));
        }
        return stored;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        checkClass(clazz);
        List<Object> removed = TABLES.remove(clazz);
        if (removed != null) {
            for (Object object : removed) {
                STORED.remove(object);
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        checkClass(clazz);
        return new RealmQuery<E>(clazz);
    }

    // Copies source's persisted fields onto the stored object with the same primary key, or onto a
    // new stored object. copies maps each source already handled in this save to its stored object.
    // A source that is itself stored is its own target, so its unsaved children get stored too.
    private static Object save(Object source, Map<Object, Object> copies) {
        if (source == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Object target = copies.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        checkClass(clazz);
        List<Field> fields = persistedFields(clazz);
        try {
            if (STORED.containsKey(source)) {
                target = source;
            }
            for (Field field : fields) {
                if (target == null && field.isAnnotationPresent(PrimaryKey.class)) {
                    target = RealmQuery.findByKey(clazz, field, field.get(source));
                }
            }
            if (target == null) {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = constructor.newInstance();
                table(clazz).add(target);
                STORED.put(target, Boolean.TRUE);
            }
            copies.put(source, target);
            for (Field field : fields) {
                Object value = field.get(source);
                if (value instanceof RealmModel) {
                    value = save(value, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<Object>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(save(item, copies));
                    }
                    value = list;
                }
                field.set(target, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot store " + clazz.getName() + ": " + e);
        }
        return target;
    }

    private static List<Object> table(Class<?> clazz) {
        List<Object> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<Object>();
            TABLES.put(clazz, table);
        }
        return table;
    }

    static List<Object> stored(Class<?> clazz) {
        List<Object> table = TABLES.get(clazz);
        return table == null ? Collections.emptyList() : table;
    }

    // The fields Realm persists: every non-static field up to RealmObject, except @Ignore ones.
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static void checkClass(Class<?> clazz) {
        if (!MEDIATOR.getModelClasses().contains(clazz)) {
            throw new RealmException(clazz.getName() + " is not part of the schema for this Realm.");
        }
    }

    // Compile surface for the generated proxies only; the store never calls these.
    public <E extends RealmModel> E copyToRealm(E object) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    RealmSchema getSchema() {
        throw new UnsupportedOperationException();
    }
}
