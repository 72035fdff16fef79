/*
 * Checks under Robolectric that the application context reports the app's package name and
 * resolves its app_name string. This fails if the build's manifest or merged resources do not
 * reach the test.
 */
package com.zenviro.xingqiu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's own manifest and resources reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void appResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.zenviro.xingqiu", context.getPackageName());
        assertEquals("星球AI", context.getString(R.string.app_name));
    }
}
