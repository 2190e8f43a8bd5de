/*
 * Shows one level of the department browse screen, but only on debug builds: it finishes at once
 * otherwise. It loads the current link-tree node from LinkTreeService and gives it to a new
 * ShopDepartmentFragment placed in the layout's container.
 */
package com.amazon.shoptv.shopdepartment;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;

import javax.inject.Inject;

/**
 * Shop by Department browse ui
 */
public class ShopDepartmentActivity extends DaggerActivityBase {
    @Inject LinkTreeService mLinkTreeService;
    @Inject PlatformInfo mPlatformInfo;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!mPlatformInfo.isDebugBuild()) {
            finish();
        } else {

            setContentView(R.layout.activity_shop_by_department);

            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            final ShopDepartmentFragment shopFragment = new ShopDepartmentFragment();
            // loadNode pairs with saveNode in ShopDepartmentFragment.onItemClicked, which stores
            // the chosen node before starting this activity; a null node is ignored by
            // setLinkTreeroot.
            shopFragment.setLinkTreeroot(mLinkTreeService.loadNode());
            ft.replace(R.id.shop_department_fragment_container, shopFragment);
            // commitAllowingStateLoss avoids the exception a plain commit throws once state has
            // been saved.
            ft.commitAllowingStateLoss();
            // Runs the replace synchronously, so the fragment is attached before onCreate returns.
            getFragmentManager().executePendingTransactions();
        }
    }
}
