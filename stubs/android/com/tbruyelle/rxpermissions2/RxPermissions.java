// Stand-in for RxPermissions (the runtime-permission requester is not served here): only the
// members the app calls. request asks for the permissions through the given fragment (a headless
// child fragment does the asking and hears the answer) and emits true when all are granted, false
// otherwise; permissions already granted are not asked again.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            // With no permissions given, this emits true; RxPermissions instead throws
            // IllegalArgumentException and asks for at least one permission.
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            RequestFragment requester = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RequestFragment();
                fragmentManager.beginTransaction().add(requester, TAG).commitNow();
            }
            return requester.request(permissions);
        });
    }

    /** Asks for the permissions and passes the answer on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;

        private final PublishSubject<Boolean> answer = PublishSubject.create();

        Observable<Boolean> request(String[] permissions) {
            return answer.take(1).doOnSubscribe(subscription -> requestPermissions(permissions, REQUEST_CODE));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
        }
    }
}
