/*
 * Maps JSON onto plain model classes by reflection: fromJson parses the text and hands the object
 * to toValue, which calls itself for every nested value and picks the conversion by the Java type
 * it must fill. Any exception anywhere in the tree makes fromJson return null for the whole text.
 */
package app.ui.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the public fields of a class from a JSON object of the same key names (strings, numbers,
 * booleans, nested objects and lists of them). Keys the JSON lacks leave the field as it is.
 */
public class JsonParser {
    /**
     * The parser holds no fields, so this one instance serves every caller.
     */
    public static final JsonParser instance = new JsonParser();

    public static JsonParser getInstance() {
        return instance;
    }

    /** Returns null when the text is not a JSON object of that shape. */
    public <T> T fromJson(String json, Class<T> cls) {
        try {
            return cls.cast(toValue(new JSONObject(json), cls));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object toValue(Object json, Type type) throws Exception {
        // JSON null becomes Java null; for a primitive field field.set then throws, and the whole
        // parse returns null.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Only lists are generic in the models: List<X>.
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The value must be an array here; a failed cast ends the parse.
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i), item));
            }
            return list;
        }
        Class<?> cls = (Class<?>) type;
        if (cls == String.class) {
            // Any JSON value is accepted as a string: the number 5 becomes "5".
            return json.toString();
        }
        if (cls == int.class || cls == Integer.class) {
            // Fractions are cut: 2.9 becomes 2.
            return ((Number) json).intValue();
        }
        if (cls == long.class || cls == Long.class) {
            return ((Number) json).longValue();
        }
        if (cls == double.class || cls == Double.class) {
            return ((Number) json).doubleValue();
        }
        if (cls == boolean.class || cls == Boolean.class) {
            // Returned as it is; a JSON value that is not a boolean fails later, when field.set
            // assigns it.
            return json;
        }
        JSONObject object = (JSONObject) json;
        // The class needs a public no-argument constructor; getFields yields public fields,
        // inherited ones included, and static ones are skipped.
        Object value = cls.newInstance();
        for (Field field : cls.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
                field.set(value, toValue(object.get(field.getName()), field.getGenericType()));
            }
        }
        return value;
    }
}
