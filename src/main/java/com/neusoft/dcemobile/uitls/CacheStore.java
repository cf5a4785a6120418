/*
 * Keeps one static, process-wide map from URL to a cached list; getCached returns null for any URL
 * not stored.
 */
package com.neusoft.dcemobile.uitls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缓存的map
 */
public final class CacheStore {
    // 缓存列表
    public static HashMap cache = new HashMap();

    // 存取列表
    public static ArrayList getCached(String URL) {
        if (cache.containsKey(URL))
            return (ArrayList) cache.get(URL);
        else
            return null;
    }
}
