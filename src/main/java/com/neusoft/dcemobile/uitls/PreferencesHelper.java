/*
 * Stores strings in the private shared-preferences file named by PREF_NAME, treating some values
 * as comma-separated lists. Each method taking a Context builds a throwaway instance whose
 * constructor refreshes the static preferences and editor, so putValue only works after one of
 * them has run. addValue appends an item, containsValue tests whole items, and removeValue drops
 * one item and rewrites the rest.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 读取文本帮助类
 */
public final class PreferencesHelper {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static String PREF_NAME = "dcedata";
    private Context context;

    private PreferencesHelper(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences != null ? preferences.edit() : null;
    }

    // 读取
    public static String getValue(Context context, String key) {
        new PreferencesHelper(context);
        return preferences.getString(key, null);
    }

    public static void putValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean containsValue(Context context, String key, String value) {

        new PreferencesHelper(context);
        String source = preferences.getString(key, null);
        if (source == null)
            return false;
        // Only whole items match: "ab,c" contains "c" but not "a".
        List strings = Arrays.asList(source.split(","));
        return strings.contains(value) ? true : false;
    }

    public static void addValue(Context context, String key, String value) {
        new PreferencesHelper(context);
        String source = preferences.getString(key, null);
        if (source == null) {
            putValue(key, value);
            return;
        } else {
            // Duplicates are kept: adding "a" to "a" gives "a,a".
            final StringBuffer newValue = new StringBuffer(source);
            newValue.append(",");
            newValue.append(value);
            putValue(key, newValue.toString());
        }
    }

    public static void removeValue(Context context, String key, String value) {
        new PreferencesHelper(context);
        final String source = preferences.getString(key, null);
        final StringBuffer newValue = new StringBuffer();
        if (source == null) {
            return;
        } else {
            // The ArrayList copy is needed because the list from Arrays.asList is fixed-size and
            // rejects remove.
            final List<String> s = new ArrayList<String>(Arrays.asList(source.split(",")));
            if (s.size() != 1) {
                // Only the first match goes: "a,b,a" minus "a" becomes "b,a," and the trailing
                // comma is cut to "b,a"; a missing value rewrites the list unchanged.
                s.remove(value);
                for (final String string : s) {
                    newValue.append(string);
                    newValue.append(",");
                }
                final String afiterString = newValue.toString();
                putValue(key, afiterString.substring(0, afiterString.length() - 1));
            } else if (s.contains(value)) {
                editor.remove(key);
                editor.commit();
            }
        }
    }
}
