/*
 * Checks the device-information screen against faked sources. These are Robolectric's build,
 * telephony, camera and StatFs shadows, a sticky battery broadcast, and CpuTemperatureReader's
 * static list of thermal files. Each test replaces that list, and the @After step puts it back.
 * PhoneActivity is built and the main looper idled once, then the text and progress of its views
 * are read.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import app.scan.task.CpuTemperatureReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {
    /**
     * CpuTemperatureReader's own list, saved so the static field can be restored after each test
     * instead of leaking into later ones.
     */
    String[] thermalFiles;
    Application app;

    @Before
    public void setUp() {
        thermalFiles = CpuTemperatureReader.thermalFiles;
        app = RuntimeEnvironment.getApplication();
        // 1000 blocks of 4 KB, 250 of them free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
    }

    @After
    public void restore() {
        CpuTemperatureReader.thermalFiles = thermalFiles;
    }

    PhoneActivity start() {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        // One idle runs what creation posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheDevice() throws Exception {
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("Rocket 7");
        // Permission and a device id together let the IMEI row show; the other test, which has
        // neither, expects the row gone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // One back and one front camera, so both camera texts are filled.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        File thermal = File.createTempFile("thermal", "temp");
        try (FileWriter out = new FileWriter(thermal)) {
            out.write("47000\n");
        }
        // The first path does not exist and the second holds 47000, which is expected to show as
        // 47℃ and 47 on the bar, so an unreadable entry must be passed over for the next one.
        CpuTemperatureReader.thermalFiles = new String[]{"/no/such/zone", thermal.getPath()};
        // A battery temperature of 367 tenths is 36.7 degrees and is expected to show as 36℃, with
        // the fraction dropped; level 80 goes straight to the bar.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 367).putExtra(BatteryManager.EXTRA_LEVEL, 80));

        PhoneActivity activity = start();
        assertEquals("Acme", activity.tv_pinpai.getText().toString());
        assertEquals("Rocket 7", activity.tv_xinghao.getText().toString());
        assertEquals("356938035643809", activity.tv_imei.getText().toString());
        assertEquals("47℃", activity.tv_cpu_wendu.getText().toString());
        assertEquals(47, activity.pb_cpu_wendu.getProgress());
        assertEquals("36℃", activity.tv_battery_wendu.getText().toString());
        assertEquals(80, activity.pb_battery_level.getProgress());
        // Blocks are 4096 bytes: 1000 of them make 4,096,000 bytes, shown as 3.9 MB, and the 750
        // used make 3,072,000 bytes, shown as 2.9 MB; 750 of 1000 is the 75 on the bar.
        assertEquals("3.9 MB", activity.tv_sd_card_all.getText().toString());
        assertEquals("2.9 MB", activity.tv_sd_card_shiyong.getText().toString());
        assertEquals(75, activity.pb_sd_card.getProgress());
        assertEquals("3.9 MB", activity.tv_phone_all_size.getText().toString());
        // The camera texts are set later than the other fields, so this polls up to 100 times at
        // 20 ms each until the rear-camera text is filled.
        for (int i = 0; i < 100 && activity.tv_shexiang_h.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric's cameras take 800 x 600 pictures.
        assertEquals("0.48 MP", activity.tv_shexiang_h.getText().toString());
        assertEquals("0.48 MP", activity.tv_shexiang_q.getText().toString());
    }

    @Test
    public void withoutThermalFilesTheCpuReads40AndNoImeiHidesItsRow() {
        // Only a missing path is listed, so no temperature can be read and 40 is expected in its
        // place; no device id is set here, so the IMEI row is hidden.
        CpuTemperatureReader.thermalFiles = new String[]{"/no/such/zone"};
        PhoneActivity activity = start();
        assertEquals("40℃", activity.tv_cpu_wendu.getText().toString());
        assertEquals(40, activity.pb_cpu_wendu.getProgress());
        assertEquals(View.GONE, activity.rl_imei.getVisibility());
    }
}
