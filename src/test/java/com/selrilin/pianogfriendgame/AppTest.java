/*
 * Robolectric tests check the packaged app setup: the launcher activity's title, theme, icon and
 * banner, that every generated resource id maps back to its own name, and that the ad styleable
 * reads attributes it is given.
 */
package com.selrilin.pianogfriendgame;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsLauncher() throws Exception {
        // The launcher class is read from the manifest's launch intent, so the test follows
        // whichever activity is declared.
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher)).setup().get();
        assertEquals("Program", activity.getTitle());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, context.getApplicationInfo().banner);
    }

    @Test
    public void resolvesEveryIdOfR() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds attribute index ints and int arrays rather than resource ids, so
            // it is skipped.
            for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
                // A resource name reads "package:type/entry"; the split keeps "type/entry", and a
                // style named "Theme.App" becomes field Theme_App.
                String name = context.getResources().getResourceName(field.getInt(null)).split(":")[1];
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.replace('.', '_'));
            }
        }
    }

    @Test
    public void readsAdAttributes() {
        TypedArray ads = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "size").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("size", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
        assertFalse(ads.hasValue(R.styleable.AdsAttrs_adSizes));
    }
}
