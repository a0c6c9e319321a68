package com.dratanor.temanhaji.appbase.tools;

import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a new instance of the class from a flat JSON object by matching keys to declared field
 * names.
 */
public class JsonTools {

    public static <T> T getValue(@NonNull JSONObject jsonObject, @NonNull Class<T> pClass) {
        Trace.info("JSON: " + jsonObject.toString());
        Object dataClass = null;
        try {
            // The class needs an accessible no-argument constructor; the field setters also need
            // accessible fields, or the IllegalAccessException aborts the fill and null is returned.
            dataClass = pClass.newInstance();

            Field[] fields = dataClass.getClass().getDeclaredFields();
            for(int i = 0; i < jsonObject.length(); i++) {
                String realKey = jsonObject.names().getString(i);
                // For example "first_name" splits into ["first", "name"] and becomes "firstName".
                String[] names = realKey.split("_");

                // snake_case key to camelCase field name
                String newKey = names[0];
                for(int j = 1; j < names.length; j++) {
                    newKey += StringTools.upperCaseFirstLetter(names[j]);
                }

                boolean contain = false;
                for(Field field : fields) {
                    if(field.getName().equals(newKey)) {
                        contain = true;
                        // Only primitive int, boolean, double and long fields and String fields
                        // are assigned; a boxed field type matches none of these branches.
                        if(Integer.TYPE.isAssignableFrom(field.getType())) {
                            field.setInt(dataClass, jsonObject.getInt(realKey));
                        }
                        else if(String.class.isAssignableFrom(field.getType())) {
                            field.set(dataClass, jsonObject.getString(realKey));
                        }
                        else if(Boolean.TYPE.isAssignableFrom(field.getType())) {
                            field.setBoolean(dataClass, jsonObject.getBoolean(realKey));
                        }
                        else if(Double.TYPE.isAssignableFrom(field.getType())) {
                            field.setDouble(dataClass, jsonObject.getDouble(realKey));
                        }
                        else if(Long.TYPE.isAssignableFrom(field.getType())) {
                            field.setLong(dataClass, jsonObject.getLong(realKey));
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

                if(!contain) {
                    Trace.error("Key \"" + newKey + "\" not found");
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            dataClass = null;
        }
        catch (InstantiationException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            dataClass = null;
        }

        // Null when instantiation failed or a field could not be filled, so no half-filled object
        // is returned.
        return (T) dataClass;
    }
}
