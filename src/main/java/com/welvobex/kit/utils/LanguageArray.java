/*
 * Parallel arrays: each code in language_short belongs to the name at the same index in
 * language_all.
 */
package com.welvobex.kit.utils;

/**
 * desc : 语言选择列表，多语言数组
 */

public class LanguageArray {
    public static String[] language_short ={"en","zh"};
    public static String[] language_all={"English","Chinese"};
}
