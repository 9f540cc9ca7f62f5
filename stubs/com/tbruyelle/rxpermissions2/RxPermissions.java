// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions through the activity's result registry and emits once
 * whether all of them were granted. Permissions that are already granted emit true at once,
 * without asking. Call request on the main thread.
 */
public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            // With no permissions given, this loop finds nothing ungranted, so the stub emits true
            // without asking, whereas RxPermissions throws IllegalArgumentException when request
            // gets an empty list.
            if (allGranted(host, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(host.getActivityResultRegistry().register(
                    "rxpermissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    results -> {
                        launcher.get().unregister();
                        emitter.onNext(allGranted(results, permissions));
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }

    /** The name the configure screens call request by. */
    public Observable<Boolean> n(String... permissions) {
        return request(permissions);
    }

    private static boolean allGranted(FragmentActivity host, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allGranted(Map<String, Boolean> results, String[] permissions) {
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(results.get(permission))) {
                return false;
            }
        }
        return true;
    }
}
