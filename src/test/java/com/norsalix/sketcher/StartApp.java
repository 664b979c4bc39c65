/*
 * Runs the app once from start to finish and prints what it shows, asserting nothing. It serves
 * the apps list from stubs/settingsserver/apps.json and launches whatever activity the manifest
 * names as launcher. It then builds the sync service from the intent that activity started, waits
 * for the service to stop, and prints the shown texts of the home screen and the AppMaster row
 * count.
 */
package com.norsalix.sketcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalix.sketcher.Bondu.Bund;
import com.norsalix.sketcher.MenuZorNalLanMar.MeraLanSakhtAh;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Paths;

import settingsserver.SettingsServer;

/**
 * The start (README): the settings server from stubs/, the launcher activity, and the sync service
 * that it starts. Not part of the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is relative, so this must run with the project root as the working directory.
        HttpServer server = SettingsServer.start(Paths.get("stubs/settingsserver/apps.json"));
        TeriMaTheFudi.SettingUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent, so nothing here names it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        // Robolectric only records the home activity's startService, so the service is built here
        // from that recorded intent.
        Intent started = shadowOf(home).getNextStartedService();
        ServiceController<MeraLanSakhtAh> sync = Robolectric.buildService(MeraLanSakhtAh.class, started).create();
        // Each round idles and then waits 20 ms, for up to 500 rounds (about ten seconds), until
        // the service stops itself; on timeout the test prints whatever was stored.
        for (int i = 0; i < 500 && !shadowOf(sync.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The server goes down before printing, whether or not the sync finished.
        server.stop(0);

        System.out.println("Home screen " + launcher.getSimpleName() + " shows:");
        print(home.getWindow().getDecorView());
        System.out.println("AppMaster rows stored by the sync: " + new Bund(context).getAppMasterSize());
    }

    /**
     * Walks the view tree depth first and prints each TextView that is shown, which requires it
     * and all its ancestors to be visible; buttons are TextViews, so their labels print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("  [" + ((TextView) view).getText() + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
