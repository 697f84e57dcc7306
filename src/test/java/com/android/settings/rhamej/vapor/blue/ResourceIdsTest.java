/*
 * Uses reflection over every nested class of R to check that each generated id resolves to a
 * resource with the same package, type and name, and that the total number of ids is fixed.
 */
package com.android.settings.rhamej.vapor.blue;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void everyFieldOfRNamesItsOwnResourceInTheApk() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Generated style fields use underscores where the resource name has dots, so a
                // field such as Theme_SettingsBase must map back to style/Theme.SettingsBase
                // before the comparison.
                String name = type.getSimpleName().equals("style")
                        ? field.getName().replace('_', '.') : field.getName();
                assertEquals(R.class.getPackage().getName() + ":" + type.getSimpleName() + "/" + name,
                        res.getResourceName(id));
                count++;
            }
        }
        // This is the expected total of fields across all R types, so adding or removing any
        // resource means updating this number.
        assertEquals(242, count);
    }
}
