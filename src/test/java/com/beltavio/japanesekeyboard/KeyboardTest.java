/*
 * Drives Keyboard_Service against the preview screen's EditText, reached through App.home(), so
 * typed keys land in a real text field. keyboard() repeats the system's start sequence, type()
 * feeds key codes to onKey, and suggestions() reads the button labels back as one string. Each
 * test starts with no shared dictionary and runs AsyncTask work inline, so that work finishes
 * where it is started.
 */
package com.beltavio.japanesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    EditText editor;

    @Before
    public void loadWordListAtOnce() {
        // Clears the static instance so that getInstance in this test starts afresh instead of
        // reusing one from an earlier test.
        ReflectionHelpers.setStaticField(AutoCompleteDictionary.class, "instance", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The keyboard, started on the preview screen's text field as the system would. */
    Keyboard_Service keyboard(Activity home) throws Exception {
        home.findViewById(R.id.fabPreview).performClick();
        editor = App.next(home).findViewById(R.id.preview_text);
        // Creates the service and runs onCreate, which asks for the dictionary.
        Keyboard_Service keyboard = Robolectric.setupService(Keyboard_Service.class);
        // Lets work posted to the main looper run before input starts.
        shadowOf(Looper.getMainLooper()).idle();
        EditorInfo info = new EditorInfo();
        // doStartInput isn't public; calling it binds the EditText's InputConnection, which
        // getCurrentInputConnection then returns to onKey.
        ReflectionHelpers.callInstanceMethod(keyboard, "doStartInput",
                ClassParameter.from(InputConnection.class, editor.onCreateInputConnection(info)),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        keyboard.onCreateInputView();
        // Called after onCreateInputView, since it sets the background on keyboardView.
        keyboard.onStartInputView(info, false);
        return keyboard;
    }

    void type(Keyboard_Service keyboard, int... codes) {
        for (int code : codes) {
            keyboard.onKey(code, null);
        }
    }

    String suggestions(Keyboard_Service keyboard) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < keyboard.suggestions.getChildCount(); i++) {
            // Each label is followed by a space, so three buttons read "He Her Head " and no
            // buttons read "".
            shown.append(((Button) keyboard.suggestions.getChildAt(i)).getText()).append(' ');
        }
        return shown.toString();
    }

    @Test
    public void typesEnglishAndHiraganaAndDeletes() throws Exception {
        Keyboard_Service keyboard = keyboard(App.home());
        // Shift applies to 'h' alone, so the text becomes "Hi ".
        type(keyboard, Keyboard.KEYCODE_SHIFT, 'h', 'i', ' ');
        // After the switch, か is typed and then deleted, and あ is typed, giving "Hi あ".
        type(keyboard, Keyboard.KEYCODE_MODE_CHANGE, 'か', Keyboard.KEYCODE_DELETE, 'あ');
        assertEquals("Hi あ", editor.getText().toString());
        assertEquals(keyboard.hiragana, keyboard.keyboardView.getKeyboard());
    }

    @Test
    public void backgroundIsTheChosenTheme() throws Exception {
        Activity home = App.home();
        home.findViewById(R.id.fabTheme).performClick();
        ListView themes = App.next(home).findViewById(R.id.simpleListView);
        // Row 4 stores theme 4, which maps to drawable a5.
        shadowOf(themes).performItemClick(4);
        Keyboard_Service keyboard = keyboard(home);
        assertEquals(R.drawable.a5, shadowOf(keyboard.keyboardView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void suggestsCompletionsShortestFirstInTypedCase() throws Exception {
        Keyboard_Service keyboard = keyboard(App.home());
        type(keyboard, Keyboard.KEYCODE_SHIFT, 'h', 'e');
        // "He" is looked up as "he", sorted shortest first and shown in the typed case.
        assertEquals("He Her Head ", suggestions(keyboard));
        // The third button removes the two typed letters and commits "Head ".
        keyboard.suggestions.getChildAt(2).performClick();
        assertEquals("Head ", editor.getText().toString());
        assertEquals(0, keyboard.suggestions.getChildCount());
    }

    @Test
    public void noSuggestionsWhenSwitchedOff() throws Exception {
        Activity home = App.home();
        // Written before the keyboard starts; showSuggestions reads it on each key.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("suggestions", false).apply();
        Keyboard_Service keyboard = keyboard(home);
        type(keyboard, 'h', 'e');
        assertEquals("", suggestions(keyboard));
    }

    @Test
    public void unreadableWordListLeavesCompletionEmpty() {
        // Every read fails, so no word can be loaded.
        AutoCompleteDictionary dictionary = AutoCompleteDictionary.getInstance(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dictionary.complete("").isEmpty());
        // The failure is logged, and the last entry's tag must start with the prefix checked here.
        assertTrue(ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).tag.startsWith("pakplagetypelog_"));
    }

    @Test
    public void trieAndComparatorRules() {
        Trie trie = new Trie();
        for (String word : new String[] {"car", "cart", "cat", "dog"}) {
            trie.insert(word);
        }
        // No inserted word starts with "cow".
        assertTrue(trie.autoComplete("cow").isEmpty());
        String[] completions = trie.autoComplete("car").toArray(new String[0]);
        Arrays.sort(completions, new LengthFirstComparator());
        // "cat" shares only "ca", so "car" completes to itself and "cart".
        assertEquals("[car, cart]", Arrays.toString(completions));
        String[] equalLengths = {"cat", "car", "z"};
        Arrays.sort(equalLengths, new LengthFirstComparator());
        // "z" is shortest; "car" and "cat" tie on length and fall back to alphabetical order.
        assertEquals("[z, car, cat]", Arrays.toString(equalLengths));
    }
}
