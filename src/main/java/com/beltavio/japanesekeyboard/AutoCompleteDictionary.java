/*
 * Holds one shared word trie for prefix completion, filled from a UTF-8 word stream on a
 * background AsyncTask. Until loading finishes, complete() queries the initial empty trie and
 * returns nothing; onPostExecute then swaps in the loaded trie on the main thread.
 */
package com.beltavio.japanesekeyboard;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

class AutoCompleteDictionary {
    private static AutoCompleteDictionary instance;
    public Trie mDictionary = new Trie();

    private AutoCompleteDictionary(InputStream wordStream) {
        new FromFileLoader().execute(wordStream);
    }

    /**
     * Only the first call uses its stream and starts a load; later calls ignore the argument and
     * return that same instance.
     */
    static AutoCompleteDictionary getInstance(InputStream wordStream) {
        if (instance == null) {
            instance = new AutoCompleteDictionary(wordStream);
        }
        return instance;
    }

    public Collection<String> complete(String s) {
        return mDictionary.autoComplete(s);
    }

    private class FromFileLoader extends AsyncTask<InputStream, Void, Trie> {
        @Override
        public Trie doInBackground(InputStream... streams) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(streams[0], "UTF-8"))) {
                final Trie trie = new Trie();
                String line;
                while ((line = br.readLine()) != null) {
                    // Each line is trimmed, so surrounding spaces or a trailing carriage return do
                    // not become part of the stored word.
                    trie.insert(line.trim());
                }
                return trie;
            } catch (Exception e) {
                // On any read failure an empty trie is returned, so completion yields no
                // suggestions rather than throwing.
                LogUtil.LogError(getClass().getName(), "Cannot load auto-complete trie for English", e);
                return new Trie();
            }
        }

        @Override
        public void onPostExecute(Trie val) {
            mDictionary = val;
        }
    }
}
