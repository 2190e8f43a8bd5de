/*
 * Debug page for switching the app's environment and locale. onCreateView inflates the layout and
 * wires the Apply and Reset buttons. onActivityCreated then shows the build version and fills the
 * two spinners with every Environment and Locale value, preselecting the current ones. Apply
 * passes the selections to the injected managers and Reset asks them to revert. When either
 * manager reports that a restart is needed, the process exits so the new values are read on the
 * next start.
 */
package com.amazon.shoptv.ui.debug;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.Environment;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;

import javax.inject.Inject;

public class DebugCoreParametersFragment extends DaggerFragment
{
    private TextView           mBuildVersion;
    private Spinner            mLocaleList;
    private Spinner            mEnvList;
    private Button             mApplyButton;
    private Button             mResetButton;

    @Inject EnvironmentManager mEnvironment;
    @Inject LocaleManager      mLocale;
    @Inject Settings           mSettings;
    @Inject PlatformInfo       mPlatformInfo;
    @Inject PreferredMarketplaceService mPreferredMarketplaceService;


    /**
     * Ends the process so that changed values are read on the next start, and has the system start
     * the given activity again shortly after.
     */
    static void resetApp( Activity activity ) {
        // With a null activity, nothing is scheduled and the process just exits.
        if ( activity != null ) {
            // FLAG_CANCEL_CURRENT drops any earlier pending intent for the same activity. The RTC
            // alarm fires about 100 ms after now by wall clock, to relaunch the activity after the
            // exit below.
            PendingIntent restart = PendingIntent.getActivity( activity, 0, new Intent( activity, activity.getClass() ),
                                                               PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE );
            ( (AlarmManager) activity.getSystemService( Context.ALARM_SERVICE ) ).set( AlarmManager.RTC, System.currentTimeMillis() + 100, restart );
        }
        System.exit( 0 );
    }


    @Override
    public View onCreateView( LayoutInflater inflater_, ViewGroup container_, Bundle savedInstanceState_ ) {
        View result = inflater_.inflate( R.layout.fragment_debug_core, container_, false );

        mBuildVersion = (TextView) result.findViewById( R.id.text_debug_version );

        mLocaleList = (Spinner) result.findViewById( R.id.locale_list );
        mEnvList = (Spinner) result.findViewById( R.id.env_list );

        mApplyButton = (Button) result.findViewById( R.id.apply_button );
        mApplyButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Both managers are updated before the check, so the locale is stored even when
                // the environment change alone already needs a restart. The process then exits
                // without scheduling a relaunch.
                boolean restartForEnvironmentChange = mEnvironment.setCurrent( (Environment) mEnvList.getSelectedItem() );
                boolean restartForLocaleChange      = mLocale.setCurrent( (Locale) mLocaleList.getSelectedItem() );

                if ( restartForEnvironmentChange  ||  restartForLocaleChange )
                    System.exit( 0 );
            }
        } );

        mResetButton = (Button) result.findViewById( R.id.reset_button );
        mResetButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Same pattern as Apply: both resets run first, and either restart flag is enough
                // to end the process.
                boolean restartForEnvironmentChange = mEnvironment.reset();
                boolean restartForLocaleChange      = mLocale.reset();

                if ( restartForEnvironmentChange  ||  restartForLocaleChange )
                    System.exit( 0 );
            }
        } );

        return result;
    }


    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        // Shows the version name followed by the version code in parentheses.
        mBuildVersion.setText( String.format( "%s (%s)", mPlatformInfo.getVersionName(), mPlatformInfo.getVersionCode() ) );

        ArrayAdapter<Locale> localeAdapter = new ArrayAdapter<Locale>( getActivity(), android.R.layout.simple_spinner_item, Locale.values() );
        mLocaleList.setAdapter( localeAdapter );
        // Preselects the spinner entry equal to the manager's current locale; the environment
        // spinner below does the same.
        mLocaleList.setSelection( localeAdapter.getPosition( mLocale.getCurrent() ) );

        ArrayAdapter<Environment> environmentAdapter = new ArrayAdapter<Environment>( getActivity(), android.R.layout.simple_spinner_item, Environment.values() );
        mEnvList.setAdapter( environmentAdapter );
        mEnvList.setSelection( environmentAdapter.getPosition( mEnvironment.getCurrent() ) );
    }
}
