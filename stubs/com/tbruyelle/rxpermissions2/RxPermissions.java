// Stand-in for RxPermissions 2 (not served here): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Answers each permission from the permission state the system holds for the app; it asks the user nothing. */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(new Function<String, Permission>() {
            @Override
            public Permission apply(String name) {
                boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                return new Permission(name, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name));
            }
        });
    }
}
