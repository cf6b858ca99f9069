// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.permissions.RxPermissions): asks for runtime
// permissions and answers true when all are granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (granted(permissions)) return Observable.just(true);
            // Below API 23, a permission that checkPermission reports as not granted gives false
            // in this stub; the library's RxPermissions treats every permission as granted there
            // and emits true.
            if (Build.VERSION.SDK_INT < 23) return Observable.just(false);
            FragmentManager fm = activity.getFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            // This stub keeps only one pending answer on the fragment, so a second request made
            // before the first is answered replaces it, and the first never emits; the library
            // keeps a separate subject for each requested permission.
            fragment.answer = answer;
            fragment.requestPermissions(permissions, PermissionsFragment.REQUEST);
            return answer;
        });
    }

    private boolean granted(String... permissions) {
        for (String p : permissions) {
            if (activity.checkPermission(p, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Headless fragment that receives the permission answer. */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST = 42;
        PublishSubject<Boolean> answer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST || answer == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> a = answer;
            answer = null;
            a.onNext(all);
            a.onComplete();
        }
    }
}
