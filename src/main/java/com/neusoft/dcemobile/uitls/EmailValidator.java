/*
 * Tests a string against the platform's email address pattern; matches() requires the whole string
 * to match, so surrounding spaces make it fail.
 */
package com.neusoft.dcemobile.uitls;

import android.util.Patterns;

/**
 * 邮箱格式校验
 */
public final class EmailValidator {

    /**
     * 是否为合法的邮箱地址
     */
    public static boolean isValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
