package com.zenviro.xingqiu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.zenviro.xingqiu.common.utils.UserProtocolDialog;
import com.zenviro.xingqiu.main.SplashActivity;
import com.zenviro.xingqiu.main.model.MainViewModel;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BaseStartTest {
    @BeforeClass
    public static void up() throws Exception {
        StandInServer s = StandInServer.start(0);
        System.setProperty("xingqiu.domain", s.baseUrl());
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @org.junit.Before
    public void device() {
        // a device has an ANDROID_ID; Robolectric's settings have none (and no System->Secure redirect)
        android.content.ContentResolver cr = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        android.provider.Settings.System.putString(cr, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Test
    public void splashWaitsForConsentThenLeaves() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog");
        assertNotNull("consent dialog shown", f);
        assertNull(shadowOf(a).getNextStartedActivity());
        // agree
        java.lang.reflect.Method m = UserProtocolDialog.class.getDeclaredMethod("agree");
        m.setAccessible(true);
        m.invoke(f);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("left for the next screen", next);
        System.out.println("NEXT: " + next.getComponent());
    }

    @Test
    public void mainViewModelThroughHiltFactory() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        MainViewModel vm = new ViewModelProvider(c.get()).get(MainViewModel.class);
        assertNotNull(vm);
    }
}
