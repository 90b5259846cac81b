/*
 * Reads every static int field of five id holder classes by reflection and checks that each number
 * resolves, in the app's resource table, to an entry named like the field.
 */
package app.resources2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids that the code writes as numbers name the same resources in the table that aapt2 builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsNameTheirResources() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] holders = {ViewIds.class, app.resources.AppResourceIds.class, app.core.StringIds.class,
                resources.DrawableResources.class, resources.ColorResources.class};
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                // Instance fields and constants of other types are skipped and go unchecked.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                // Lets private constants be read as well.
                field.setAccessible(true);
                // The holder's name is the failure message; an id missing from the table makes
                // getResourceEntryName throw, which also fails the test.
                assertEquals(holder.getSimpleName(), field.getName(), resources.getResourceEntryName(field.getInt(null)));
            }
        }
    }
}
