package com.mimevio.seller.test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.app.Application;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchTest {
    @Test public void runs() {
        assertNotNull(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("com.mimevio.seller", org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
    }
}
