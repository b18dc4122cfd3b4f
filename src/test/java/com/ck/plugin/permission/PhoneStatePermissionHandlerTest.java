package com.ck.plugin.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhoneStatePermissionHandlerTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private Activity activity;
    private PhoneStatePermissionHandler handler;
    private int results;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new PhoneStatePermissionHandler(activity);
        handler.setCallback(new PermissionResultListener() {
            @Override
            public void onResult() {
                results++;
            }
        });
    }

    private ShadowActivity.PermissionsRequest requestPhoneState() {
        PhoneStatePermissionHandler.requestPhoneStatePermissions(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        return request;
    }

    @Test
    public void grantedAnswerReachesTheCallback() {
        assertFalse(PhoneStatePermissionHandler.hasRequiredPermissions(activity));
        ShadowActivity.PermissionsRequest request = requestPhoneState();

        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        handler.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(1, results);
        assertTrue(PhoneStatePermissionHandler.hasRequiredPermissions(activity));
    }

    @Test
    public void deniedAnswerReachesTheCallbackAndAnotherCodeDoesNot() {
        ShadowActivity.PermissionsRequest request = requestPhoneState();

        handler.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, results);
        handler.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(1, results);
        assertFalse(PhoneStatePermissionHandler.hasRequiredPermissions(activity));
    }

    @Test
    public void heldPermissionIsNotRequestedAgain() {
        shadowOf(activity.getApplication()).grantPermissions(PHONE);

        PhoneStatePermissionHandler.requestPhoneStatePermissions(activity);

        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void resultIsSplitIntoGrantedAndDenied() {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        PermissionResultListener2 receiver = new PermissionResultListener2() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                granted.addAll(perms);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                denied.addAll(perms);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            }
        };

        RsdkPermissions.onRequestPermissionsResult(7,
                new String[]{PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}, "not a listener", receiver);

        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), granted);
        assertEquals(Arrays.asList(PHONE), denied);
    }
}
