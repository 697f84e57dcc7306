/*
 * Robolectric checks of the app's styles, colours and dimensions. Attributes are resolved against
 * a new theme built from a single style, and the helper methods read resource ids by reflection,
 * compare colour channels and sum RGB as a rough brightness. The tests cover theme colours for
 * every style, light, floating and action-bar flags on named themes, colours whose hue or
 * brightness should match their names, and a dp unit and positive size for every dimension.
 */
package com.android.settings.rhamej.vapor.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * A new theme is built on each call, so styles applied in earlier calls never leak into later
     * lookups.
     */
    private int resolve(int style, int attr) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedValue value = new TypedValue();
        // Passing true follows references, so data holds the final value (a colour int or a
        // boolean flag) and not the id of another resource. The assertion fails the test if the
        // style does not define the attribute at all.
        assertTrue(theme.resolveAttribute(attr, value, true));
        return value.data;
    }

    private int color(int id) {
        return res.getColor(id, null);
    }

    private static int[] ids(Class<?> type) throws Exception {
        Field[] fields = type.getDeclaredFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    /**
     * Sums the three channels as a rough brightness from 0 to 765, for example 0 for black and 765
     * for white. Alpha is ignored.
     */
    private static int lightness(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    @Test
    public void everyThemeTakesTheThemeColours() throws Exception {
        // Every field of R.style is treated as a theme here, so each style must resolve all three
        // platform colour attributes to the app's theme colours.
        for (int style : ids(R.style.class)) {
            assertEquals(color(R.color.theme_primary), resolve(style, android.R.attr.colorPrimary));
            assertEquals(color(R.color.theme_primary_dark), resolve(style, android.R.attr.colorPrimaryDark));
            assertEquals(color(R.color.theme_accent), resolve(style, android.R.attr.colorAccent));
        }
        // This app-defined attribute is checked only on the base settings theme.
        assertEquals(color(R.color.blocked_number_background_color),
                resolve(R.style.Theme_SettingsBase, R.attr.blocked_number_background_color));
    }

    @Test
    public void themesHaveTheParentOfTheirKind() {
        // Boolean attributes resolve to a non-zero data value when they are true, so a style is
        // accepted as light, floating or action-bar only if its parent chain sets that flag.
        assertTrue(resolve(R.style.SetupWizardWifiTheme_Light, android.R.attr.isLightTheme) != 0);
        assertTrue(resolve(R.style.Theme_SettingsBase, android.R.attr.isLightTheme) != 0);
        assertTrue(resolve(R.style.Theme_Light_WifiDialog, android.R.attr.windowIsFloating) != 0);
        assertTrue(resolve(R.style.Theme_AlertDialog, android.R.attr.windowIsFloating) != 0);
        assertTrue(resolve(R.style.Theme_ActionBar_SubSettings, android.R.attr.windowActionBar) != 0);
    }

    @Test
    public void coloursFollowTheirNames() {
        assertEquals(Color.BLACK, color(R.color.black));
        assertEquals(Color.WHITE, color(R.color.white));
        int red = color(R.color.red);
        assertTrue(Color.red(red) > Color.green(red) && Color.red(red) > Color.blue(red));
        int[] blues = {R.color.theme_primary, R.color.theme_primary_dark, R.color.theme_accent, R.color.icon_accent};
        for (int id : blues) {
            int c = color(id);
            assertTrue(Color.blue(c) > Color.red(c) && Color.blue(c) > Color.green(c));
        }
        int[][] darkLight = {{R.color.exposed_bg_dark, R.color.exposed_bg_light},
                {R.color.exposed_primary_text_dark, R.color.exposed_primary_text_light},
                {R.color.exposed_secondary_text_dark, R.color.exposed_secondary_text_light},
                {R.color.memory_user_dark, R.color.memory_user_light},
                {R.color.cardview_dark_background, R.color.cardview_light_background},
                {R.color.theme_primary_dark, R.color.theme_primary}};
        for (int[] pair : darkLight) {
            // The first entry of each pair must be strictly darker by channel sum. The last pair
            // also requires the dark primary colour to be darker than the primary.
            assertTrue(lightness(color(pair[0])) < lightness(color(pair[1])));
        }
        int translucent = color(R.color.text_color_translucent_white);
        assertTrue(Color.alpha(translucent) > 0 && Color.alpha(translucent) < 255);
        // OR-ing in a full alpha byte leaves only the RGB channels to compare, so the colour must
        // be white at partial alpha. For example, 0x80FFFFFF becomes 0xFFFFFFFF.
        assertEquals(Color.WHITE, translucent | 0xff000000);
    }

    @Test
    public void dimensionsAreInDp() throws Exception {
        TypedValue value = new TypedValue();
        for (int id : ids(R.dimen.class)) {
            res.getValue(id, value, true);
            assertEquals(TypedValue.COMPLEX_UNIT_DIP, value.getComplexUnit());
            // A dimension declared as 0dp would resolve to 0 pixels and fail here, so every
            // dimension must also be strictly positive.
            assertTrue(res.getDimensionPixelSize(id) > 0);
        }
    }
}
