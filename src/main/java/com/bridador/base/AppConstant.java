/*
 * Permission groups for the call, camera and photo features, meant to be passed together to
 * requestPermission so one permissionSuccess or permissionFail answers the whole group.
 */
package com.bridador.base;

import android.Manifest;

public final class AppConstant {
    public static final String[] CALL_REQUEST_PERMISSIONS = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};
    public static final String[] CAMERA_REQUEST_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHOTO_REQUEST_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
