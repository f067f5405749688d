/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.s5.grasslivewallpaper.free;

public class AdPreference {
}
