/*
 * Converts collections into arrays: unboxed int and float arrays, or an object array of the
 * element type given by a Class token.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.support.annotation.NonNull;

import java.lang.reflect.Array;
import java.util.Collection;

public class ListTools {

    public static int[] toIntArray(@NonNull Collection<Integer> collection) {
        int[] array = new int[collection.size()];
        int idx = 0;
        // Unboxing happens here, so a null element throws NullPointerException.
        for(int value: collection) {
            array[idx++] =  value;
        }
        return array;
    }

    public static float[] toFloatArray(@NonNull Collection<Float> collection) {
        float[] array = new float[collection.size()];
        int idx = 0;
        for(float value: collection) {
            array[idx++] =  value;
        }
        return array;
    }

    public static <T> T[] toArray(@NonNull Collection<T> collection, @NonNull Class<T> type) {
        // The array is made of the element type, so a String list gives a real String[].
        T[] array = (T[]) Array.newInstance(type, collection.size());
        // The array already has the collection's size, so toArray fills and returns that same
        // array.
        return collection.toArray(array);
    }
}
