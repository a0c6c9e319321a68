/*
 * Uses reflection to find the class named as a type argument in the first generic interface that a
 * class itself declares. The adapter uses it to key each registered item type.
 */
package com.dratanor.temanhaji.appbase.recyclerview;

import com.dratanor.temanhaji.appbase.tools.Trace;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTools {

    public static <T> Class getClassFromInterface(Class<T> cls, int pos) {
        Class result = null;
        for (Type type : cls.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                Trace.verbose("INTERFACES: " + type);
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                if (typeArguments.length > pos) {
                    Trace.verbose("ACTUAL: " + typeArguments[pos]);
                    result = (Class) typeArguments[pos];
                }
                // Only the first parameterized interface is checked, and if it has too few type
                // arguments the result stays null.
                break;
            }
        }
        return result;
    }
}
