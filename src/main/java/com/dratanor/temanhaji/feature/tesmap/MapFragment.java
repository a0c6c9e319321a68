/*
 * Declares a class with no fields or methods.
 */
package com.dratanor.temanhaji.feature.tesmap;

public class MapFragment {
}
