/*
 * Base for the app's fragments: initView runs in onActivityCreated, after the fragment's view
 * exists and the host activity has been created, and permission results are forwarded to the
 * PermissionHelper obtained for the host activity.
 */
package com.edu.community.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.edu.community.constant.Constant;
import com.edu.community.util.PermissionHelper;

public abstract class BaseFragment extends Fragment implements Constant {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    protected abstract void initView();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance(getActivity()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
