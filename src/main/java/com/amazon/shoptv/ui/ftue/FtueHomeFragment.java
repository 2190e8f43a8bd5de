/*
 * First-run screen that shows a remotely loaded image with a loading indicator, then reveals and
 * focuses a shop button once the image arrives. Clicking the button asks AccountService to enable
 * one-click and, without waiting for its callback, sets FTUE_COMPLETE to true and asks the host
 * activity to restore the main menu. onCreateView must run before onActivityCreated, which uses
 * the views it looks up.
 */
package com.amazon.shoptv.ui.ftue;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.base.DaggerLauncherMenuFragment;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.shoptv.ui.launcher.components.LoadingIndicatorController;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;

import javax.inject.Inject;

public class FtueHomeFragment extends DaggerLauncherMenuFragment {

    private ManagedImageView mImage;
    private Button mShopButton;
    private LoadingIndicatorController mLoadingController;
    private TextView mLoadingText;
    @Inject AccountService mAccountService;
    @Inject Settings mSettings;

    static final String TAG = FtueHomeFragment.class.getSimpleName();

    @Override
    public String getFragmentId() {
        return getString(R.string.ftue_fragment_id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_ftue_home,
                container, false);
        mImage = (ManagedImageView) v.findViewById(R.id.ftue_image);
        mShopButton = (Button) v.findViewById(R.id.ftui_shop_button);
        mLoadingText = (TextView) v.findViewById(R.id.loading_message);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLoadingController = new LoadingIndicatorController(getActivity(), mLoadingText);
        // The indicator stays up until the image-loaded listener below hides it.
        mLoadingController.showLoadingIndicator();
        mImage.setImageUrl(getString(R.string.ftue_home_image_url));
        // The listener hides the indicator, shows the image and the button, and moves focus to the
        // button so it takes the next key press.
        mImage.setOnImageLoaded(new ManagedImageView.ImageLoadedListener() {
            @Override public void onImageLoaded(Drawable drawable, boolean fromCache) {
                mLoadingController.hideLoadingIndicator();
                mImage.setVisibility(View.VISIBLE);
                mShopButton.setVisibility(View.VISIBLE);
                mShopButton.requestFocus();
            }
        });

        mShopButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The success callback is empty, so the outcome of enabling one-click has no
                // effect on this screen.
                mAccountService.enableOneClick(new SimpleCallback() {

                    @Override
                    public final void onSuccess(Object result) {
                    }

                });
                goHome();
            }
        });
    }

    protected final void goHome() {
        // The host activity must implement LauncherMenuItem or the cast throws ClassCastException;
        // the setting is written before the menu is restored.
        mSettings.setSetting(Setting.FTUE_COMPLETE, true);
        ((LauncherMenuItem) getActivity()).removeFTUEAndRestoreMainMenu();
    }

}
