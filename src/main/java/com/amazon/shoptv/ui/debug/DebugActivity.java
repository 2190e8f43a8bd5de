/*
 * Shows the debug pages only on debug builds: onCreate injects mInfo and mLauncher, then finishes
 * at once when PlatformInfo reports a non-debug build. Otherwise it hides the launcher's main
 * menu, attaches a TabAdapter to the pager and adds one text label per entry of TABS. A
 * page-change listener keeps the highlighted label in step with the current page, whether the page
 * changed by swiping or by the media keys. show records the calling context in a static field that
 * getLauncherActivity returns.
 */
package com.amazon.shoptv.ui.debug;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Debug-only screen with three pages in a ViewPager. The fast-forward and rewind keys step between
 * pages. Its first two pages are Dagger 1 fragments and DebugMiscFragment takes the Dagger 2
 * activity component, so the activity provides both.
 */
public class DebugActivity extends DaggerActivity implements DaggerInjectingProvider
{
    /**
     * The order sets both the tab labels and the page order, and getCount uses the length, so
     * TabAdapter.getItem needs a case for each index.
     */
    private static final int[] TABS = { R.string.core_parameters_title, R.string.settings_title, R.string.misc_parameters_title };

    @Inject PlatformInfo mInfo;
    @Inject Launcher mLauncher;

    /**
     * Because it is static, it keeps the last Activity passed to show across instances until show
     * is called again.
     */
    private static Activity sLauncherActivity;

    private ViewPager mPager;
    private List<TextView> mTabs;
    /**
     * Holds whatever module was handed in through setInjectingModule, and is null until then.
     */
    private DaggerInjectingModule mModule;


    public DebugActivity() {
    }


    public static void show( Context context ) {
        // The cast throws ClassCastException when context is not an Activity, before any intent is
        // started.
        sLauncherActivity = (Activity) context;

        Intent intent = new Intent( context, DebugActivity.class );
        context.startActivity( intent );
    }


    public static Activity getLauncherActivity() {
        return sLauncherActivity;
    }


    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }


    @Override
    public void setInjectingModule( DaggerInjectingModule module ) {
        mModule = module;
    }


    @Override
    public void injectActivity( ActivityDaggerComponent component ) {
        component.inject( this );
    }


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // Fields must be injected before the isDebugBuild check below reads mInfo.
        DaggerAndroidUtil.inject( this );
        super.onCreate( savedInstanceState );

        if ( ! mInfo.isDebugBuild() ) {
            finish();
        } else {
            setContentView( R.layout.activity_debug_information );

            mLauncher.hideMainMenu();

            mPager = (ViewPager) findViewById( R.id.tab_control );
            mPager.setAdapter( new TabAdapter() );

            mPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

                }


                @Override
                public void onPageSelected( int position ) {
                    setTabFocused( position );
                }


                @Override
                public void onPageScrollStateChanged( int state ) {

                }
            } );

            ViewGroup tabs = (ViewGroup) findViewById( R.id.debug_page_tabs );

            mTabs = new ArrayList<TextView>();

            for ( int tabString : TABS ) {
                TextView tab = new TextView( this );
                tab.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
                tab.setText( getString( tabString ) );
                tab.setPadding( 20, 20, 20, 20 );
                tabs.addView( tab );
                mTabs.add( tab );
            }

            // The listener only reacts to later page changes, so the first label is highlighted
            // here to match the pager's starting page 0.
            setTabFocused( 0 );
        }
    }


    @Override
    public boolean onKeyDown( int inputKeyCode, KeyEvent event ) {
        boolean result;

        // Both media keys are consumed even at the ends: on the last page (index 2) fast-forward
        // leaves the position unchanged but still returns true, and rewind on page 0 does the
        // same. Other keys go to the superclass.
        int position = mPager.getCurrentItem();

        if ( inputKeyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ) {
            if ( position < TABS.length - 1 )
                mPager.setCurrentItem( position + 1 );

            result = true;
        } else if ( inputKeyCode == KeyEvent.KEYCODE_MEDIA_REWIND ) {
            if ( position > 0 )
                mPager.setCurrentItem( position - 1 );

            result = true;
        } else {
            result = super.onKeyDown( inputKeyCode, event );
        }

        return result;
    }


    /**
     * Highlights the label at position in bold yellow and resets every other label to normal
     * white. indexOf finds each label's own index because each TextView was added once; for
     * position 1, only the second label turns bold.
     */
    private void setTabFocused( int position ) {
        for ( TextView tab : mTabs ) {
            if ( mTabs.indexOf( tab ) == position ) {
                tab.setTypeface( null, Typeface.BOLD );
                tab.setTextColor( Color.YELLOW );
            } else {
                tab.setTypeface( null, Typeface.NORMAL );
                tab.setTextColor( Color.WHITE );
            }
        }
    }


    private final class TabAdapter extends FragmentPagerAdapter
    {
        public TabAdapter() {
            // Uses the activity's platform fragment manager, which the v13 FragmentPagerAdapter
            // needs for android.app.Fragment pages.
            super( getFragmentManager() );
        }


        @Override
        public final int getCount() {
            return TABS.length;
        }


        @Override
        public final Fragment getItem( int position ) {
            // Builds a new fragment for each index; indices past the last case return null, and
            // getCount keeps the pager from asking for them.
            Fragment result;

            switch ( position ) {
                case 0:
                    result = new DebugCoreParametersFragment();
                    break;
                case 1:
                    result = new DebugSettingsFragment();
                    break;
                case 2:
                    result = new DebugMiscFragment();
                    break;
                default:
                    result = null;
                    break;
            }

            return result;
        }
    }

}
