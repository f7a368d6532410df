/*
 * Prefix tree of words where each node stores the full string from the root to itself, so
 * completions are read straight from node values without rebuilding them. autoComplete walks the
 * prefix, then collects every terminal node beneath it in HashMap order, unsorted.
 */
package com.beltavio.japanesekeyboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores a set of words as a Trie. This is used for auto-completion.
 */
class Trie {
    private final Map<Character, Trie> children;
    private final String value;
    /**
     * Marks that a word ends here; inserting the same word twice just sets it again, so no
     * duplicates arise.
     */
    private boolean terminal = false;

    Trie() {
        this(null);
    }

    private Trie(String value) {
        this.value = value;
        children = new HashMap<>();
    }

    private void add(char c) {
        final String nValue;
        if (value == null) {
            nValue = Character.toString(c);
        } else {
            // Each child extends its parent's value by one char: the root's null gives "c", then
            // "c" plus 'a' gives "ca".
            nValue = value + c;
        }
        children.put(c, new Trie(nValue));
    }

    public void insert(String t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        }
        Trie current = this;
        for (char c : t.toCharArray()) {
            if (!current.children.containsKey(c)) {
                current.add(c);
            }
            current = current.children.get(c);
        }
        current.terminal = true;
    }

    public Collection<String> autoComplete(String pre) {
        Trie n = this;
        for (char c : pre.toCharArray()) {
            if (!n.children.containsKey(c)) {
                // Any char missing from the path means no stored word has this prefix.
                return Collections.emptyList();
            }
            n = n.children.get(c);
        }
        // The prefix node itself is included when it is a whole word, before its descendants.
        return n.allPrefixes();
    }

    private Collection<String> allPrefixes() {
        final ArrayList<String> val = new ArrayList<>();
        if (terminal) {
            val.add(value);
        }
        for (Map.Entry<Character, Trie> entry : children.entrySet()) {
            val.addAll(entry.getValue().allPrefixes());
        }
        return val;
    }
}
