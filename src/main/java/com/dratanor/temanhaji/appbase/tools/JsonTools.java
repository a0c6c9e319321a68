/*
 * Fills a new instance of a given class from a flat JSON object by reflection. Each JSON key is
 * turned from snake_case into a camelCase name and matched against the class's declared fields.
 * int, String, boolean, double and long fields receive the value read with the matching JSONObject
 * getter. Keys with no field are logged and skipped, and fields with no key keep their default
 * values.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTools {

    public static <T> T getValue(@NonNull JSONObject jsonObject, @NonNull Class<T> pClass) {
        Trace.info("JSON: " + jsonObject.toString());
        T instance = null;
        try {
            // The class needs an accessible no-argument constructor; the field setters also need
            // accessible fields, or the IllegalAccessException aborts the fill and null is returned.
            instance = pClass.newInstance();

            // Only fields declared by this class itself are searched, so inherited fields are
            // never filled.
            Field[] fields = pClass.getDeclaredFields();
            // length() is the key count and names() supplies the i-th key; an empty object yields
            // an instance with every field at its default.
            for(int i = 0; i < jsonObject.length(); i++) {
                String jsonKey = jsonObject.names().getString(i);
                // For example "user_name" splits into "user" and "name", and the field name
                // becomes "user" followed by upperCaseFirstLetter applied to "name"; a key without
                // underscores is used as is.
                String[] names = jsonKey.split("_");

                // snake_case key to camelCase field name
                String fieldName = names[0];
                for(int j = 1; j < names.length; j++) {
                    fieldName += StringTools.upperCaseFirstLetter(names[j]);
                }

                boolean found = false;
                for(Field field : fields) {
                    if(field.getName().equals(fieldName)) {
                        found = true;
                        // Only primitive int, boolean, double and long match these checks, so a
                        // boxed Integer field is found but left unset. A value that cannot be read
                        // as the field's type throws JSONException, and the whole result becomes
                        // null.
                        if(Integer.TYPE.isAssignableFrom(field.getType())) {
                            field.setInt(instance, jsonObject.getInt(jsonKey));
                        }
                        else if(String.class.isAssignableFrom(field.getType())) {
                            field.set(instance, jsonObject.getString(jsonKey));
                        }
                        else if(Boolean.TYPE.isAssignableFrom(field.getType())) {
                            field.setBoolean(instance, jsonObject.getBoolean(jsonKey));
                        }
                        else if(Double.TYPE.isAssignableFrom(field.getType())) {
                            field.setDouble(instance, jsonObject.getDouble(jsonKey));
                        }
                        else if(Long.TYPE.isAssignableFrom(field.getType())) {
                            field.setLong(instance, jsonObject.getLong(jsonKey));
                        }
                        else if(java.util.List.class.isAssignableFrom(field.getType())) {
                            ParameterizedType type = (ParameterizedType) field.getGenericType();
                            Type listType = type.getActualTypeArguments()[0];
                            Class genericClass = listType.getClass();
                            List list = new ArrayList();
                        }
                        break;
                    }
                }

                // Logs the converted field name, not the raw JSON key.
                if(!found) {
                    Trace.error("Key \"" + fieldName + "\" not found");
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            instance = null;
        }
        catch (InstantiationException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            instance = null;
        }

        // Null when instantiation failed or a field could not be filled, so no half-filled object
        // is returned.
        return instance;
    }
}
