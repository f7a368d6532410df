/*
 * Loads the word list when the service is created, builds the view with both layouts when the
 * system asks for it, and applies the stored theme each time input starts. Every key goes through
 * onKey, which edits the text through the current InputConnection and then rebuilds the suggestion
 * row. keyboardView and suggestions stay null until onCreateInputView runs, so it must come before
 * onStartInputView and before any key.
 */
package com.beltavio.japanesekeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keyboard: an English QWERTY layout and a hiragana layout, switched by the mode key. While an
 * English word is typed, up to three of its completions from the word list show above the keys.
 */
public class Keyboard_Service extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    KeyboardView keyboardView;
    LinearLayout suggestions;
    /**
     * Compared by identity in onKey and showSuggestions, so the view must hold one of these two
     * instances.
     */
    Keyboard qwerty, hiragana;
    AutoCompleteDictionary dictionary;

    @Override
    public void onCreate() {
        super.onCreate();
        dictionary = AutoCompleteDictionary.getInstance(getResources().openRawResource(R.raw.words));
    }

    @Override
    public View onCreateInputView() {
        View view = getLayoutInflater().inflate(R.layout.keyboard, null);
        qwerty = new Keyboard(this, R.xml.qwerty);
        hiragana = new Keyboard(this, R.xml.hiragana);
        keyboardView = view.findViewById(R.id.keyboard_view);
        // Each new input view starts in English.
        keyboardView.setKeyboard(qwerty);
        keyboardView.setOnKeyboardActionListener(this);
        suggestions = view.findViewById(R.id.suggestions);
        return view;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Read each time the keyboard shows, so that a newly chosen theme shows.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 0);
        // The stored index must lie within listviewImage; tapping theme row 4 stores 4, which
        // gives drawable a5.
        keyboardView.setBackgroundResource(KeyboardTheme_Activity.listviewImage[theme]);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                getCurrentInputConnection().deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                keyboardView.setShifted(!keyboardView.isShifted());
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                keyboardView.setKeyboard(keyboardView.getKeyboard() == qwerty ? hiragana : qwerty);
                break;
            default:
                // Each key code is sent as one char, so a hiragana key such as か is sent as it is.
                char c = (char) primaryCode;
                // Shift upper-cases the next key only.
                if (keyboardView.isShifted()) {
                    // Upper-casing leaves hiragana unchanged, but shift is still cleared.
                    c = Character.toUpperCase(c);
                    keyboardView.setShifted(false);
                }
                sendKeyChar(c);
        }
        // Runs after every key, so switching to hiragana or deleting back to a space empties the
        // row.
        showSuggestions();
    }

    /**
     * Shows up to three completions of the English word before the cursor, shortest first and in
     * the typed word's case. A tapped one replaces the word, followed by a space.
     */
    private void showSuggestions() {
        // Cleared first so that each early return leaves no buttons.
        suggestions.removeAllViews();
        if (keyboardView.getKeyboard() != qwerty
                || !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("suggestions", true)) {
            return;
        }
        final InputConnection ic = getCurrentInputConnection();
        // Keeps only the letters after the last non-letter in up to 48 characters before the
        // cursor: "Hi he" gives "he", and "Hi " gives "".
        final String word = ic.getTextBeforeCursor(48, 0).toString().replaceAll("^.*[^A-Za-z]", "");
        if (word.isEmpty()) {
            return;
        }
        // Looked up in lower case and copied, so the sort leaves whatever complete returned as it
        // was.
        List<String> words = new ArrayList<>(dictionary.complete(word.toLowerCase()));
        Collections.sort(words, new LengthFirstComparator());
        for (String completion : words.subList(0, Math.min(3, words.size()))) {
            final Button button = new Button(this);
            // Typed "He" gives the buttons "He", "Her" and "Head".
            button.setText(WordCaseUtil.normalizeWordCasePreserve(word, completion));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the fragment as it was when this row was built; every key rebuilds
                    // the row, so this length still matches.
                    ic.deleteSurroundingText(word.length(), 0);
                    ic.commitText(button.getText() + " ", 1);
                    suggestions.removeAllViews();
                }
            });
            suggestions.addView(button);
        }
    }

    /**
     * Press, release, text and swipe events do nothing; keys act only through onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
