/*
 * Orders strings shorter first, breaking equal lengths alphabetically: "ab" before "ba" before
 * "abc".
 */
package com.beltavio.japanesekeyboard;

import java.util.Comparator;

public class LengthFirstComparator implements Comparator<String> {
    @Override
    public int compare(String s1, String s2) {
        if (s1.length() != s2.length()) {
            return s1.length() - s2.length();
        }
        return s1.compareTo(s2);
    }
}
