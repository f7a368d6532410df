/*
 * Copies uppercase positions from original onto donor: ("Ca", "cat") gives "Cat"; donor letters
 * past original's length keep their case, and nothing is lowercased.
 */
package com.beltavio.japanesekeyboard;

class WordCaseUtil {

    static String normalizeWordCasePreserve(String original, String donor) {


        StringBuilder tempStringBuilder = new StringBuilder(donor);

        for (int i = 0; i < donor.length(); i++){

            if (i >= original.length()){
                break;
            }
            if( Character.isUpperCase(original.charAt(i)) ) {
                tempStringBuilder.setCharAt(i, Character.toUpperCase(tempStringBuilder.charAt(i)));
            }


        }

        return tempStringBuilder.toString();
    }

}
