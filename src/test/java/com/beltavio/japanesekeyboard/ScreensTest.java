/*
 * Walks the app's screens with Robolectric. It checks the setup screen's two steps against the
 * input-method state that App.enableKeyboard sets, the move from setup to Start and then Home, and
 * each button on Home. It also checks what the theme list and the settings switch store in the
 * default SharedPreferences, and that back finishes each screen.
 */
package com.beltavio.japanesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void setupWaitsForTheKeyboardToBeEnabled() throws Exception {
        // The launcher activity is the setup screen.
        Permission_Activity setup = (Permission_Activity) App.launch();
        assertTrue(setup.setup1.isEnabled());
        // With no keyboard enabled, only the first step can be tapped.
        assertFalse(setup.setup2.isEnabled());
        setup.setup1.performClick();
        // Step one opens the system's input-method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());

        // Enabled but not the default, as if the user came back from settings halfway.
        App.enableKeyboard(false);
        // Regaining focus re-checks the state: step one greys out, step two comes on, and no
        // screen opens.
        setup.onWindowFocusChanged(true);
        assertFalse(setup.setup1.isEnabled());
        assertTrue(setup.setup2.isEnabled());
        assertEquals(null, shadowOf(setup).getNextStartedActivity());
    }

    @Test
    public void setupDoneOpensStartAndStartOpensHome() throws Exception {
        App.enableKeyboard(true);
        // Launched with the keyboard already enabled and default, both steps are off and Start
        // opens at once.
        Permission_Activity setup = (Permission_Activity) App.launch();
        assertFalse(setup.setup1.isEnabled());
        assertFalse(setup.setup2.isEnabled());
        Activity start = App.next(setup);
        assertTrue(start instanceof Start_Activity);
        // Losing focus starts nothing more.
        setup.onWindowFocusChanged(false);
        assertEquals(null, shadowOf(setup).getNextStartedActivity());
        start.findViewById(R.id.start_btn).performClick();
        assertTrue(App.next(start) instanceof Home_Activity);

        // Back on the setup screen finishes it.
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }

    @Test
    public void homeOpensEachScreenAndBackLeaves() throws Exception {
        Activity home = App.home();
        // Home's all_native container is expected to stay hidden here.
        assertEquals(View.GONE, home.findViewById(R.id.all_native).getVisibility());
        home.findViewById(R.id.fabTheme).performClick();
        assertTrue(App.next(home) instanceof KeyboardTheme_Activity);
        home.findViewById(R.id.fabSetting).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Setting_Activity.class.getName(), settings.getComponent().getClassName());
        // Settings is launched in a new task, so its flags are checked on the raw intent.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        home.findViewById(R.id.fabPreview).performClick();
        assertTrue(App.next(home) instanceof Previewkeyboard_Activity);

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappedThemeIsStoredAndPreviewed() throws Exception {
        Activity home = App.home();
        home.findViewById(R.id.fabTheme).performClick();
        Activity themes = App.next(home);
        ListView list = themes.findViewById(R.id.simpleListView);
        // There are 27 rows, and the last one shows drawable a27.
        assertEquals(27, list.getAdapter().getCount());
        ImageView row = (ImageView) list.getAdapter().getView(26, null, list);
        assertEquals(R.drawable.a27, shadowOf(row.getDrawable()).getCreatedFromResId());

        // Tapping row 26 stores 26 under "theme", opens the preview and shows the change_theme
        // toast.
        shadowOf(list).performItemClick(26);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(themes);
        assertEquals(26, preferences.getInt("theme", -1));
        assertTrue(App.next(themes) instanceof Previewkeyboard_Activity);
        assertEquals(themes.getString(R.string.change_theme), ShadowToast.getTextOfLatestToast());

        themes.onBackPressed();
        assertTrue(themes.isFinishing());
    }

    @Test
    public void settingsSwitchIsStored() throws Exception {
        Activity home = App.home();
        home.findViewById(R.id.fabSetting).performClick();
        AppCompatActivity settings = (AppCompatActivity) App.next(home);
        // The preference screen is the fragment in android.R.id.content.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        SwitchPreferenceCompat suggestions = screen.findPreference("suggestions");
        // Suggestions are on by default, and one tap turns the stored value off.
        assertTrue(suggestions.isChecked());
        suggestions.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("suggestions", true));
    }

    @Test
    public void previewHasATextFieldAndBackReturns() throws Exception {
        Activity home = App.home();
        home.findViewById(R.id.fabPreview).performClick();
        Activity preview = App.next(home);
        // The preview holds the EditText that KeyboardTest types into.
        assertTrue(preview.findViewById(R.id.preview_text) instanceof EditText);
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
