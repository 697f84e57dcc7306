/*
 * Robolectric tests that inflate the quick-toggles list row and load every drawable against the
 * app's own resources. One test checks the row's title view and the image in its first child slot.
 * The other walks R.drawable by reflection and then checks that the expanded item background
 * matches its colour resource.
 */
package com.android.settings.rhamej.vapor.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickTogglesRowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowInflatesWithTitleBesideGrabHandle() {
        ViewGroup row = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.quicktoggles_listrow, null);
        View title = row.findViewById(R.id.title);
        assertTrue(title instanceof TextView);
        // The handle is taken by position, so reordering the layout's children breaks this cast
        // before any assertion runs.
        ImageView handle = (ImageView) row.getChildAt(0);
        assertNotNull(handle.getDrawable());
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getDeclaredFields()) {
            // Each field is a static int id read with getInt(null), and its name is the failure
            // message, so a broken drawable is named in the report.
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
        // This cast fails unless the drawable inflates to a plain colour.
        ColorDrawable bg = (ColorDrawable) context.getDrawable(R.drawable.expanded_item_bg);
        assertEquals(context.getColor(R.color.exposed_expanded_item), bg.getColor());
    }
}
