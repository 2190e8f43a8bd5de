/*
 * Shows a "watch again" button together with a title line and a source line, both built from the
 * fragment's arguments. onCreate reads the "title" and "sourceDescription" strings. onCreateView
 * inflates the layout, sets a fade-out and fade-in effect on the button for focus changes, and
 * sets a delayed fade as the enter transition. onViewCreated then formats the two stored strings
 * into their text views, so onCreate must run before the view is created.
 */
package com.amazon.shoptv.ui.upnext;

import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import javax.inject.Inject;

public class UpNextWatchAgainFragment extends DaggerFragment {

    private ImageButton mWatchAgain;
    private TextView mWatchAgainTitle;
    private TextView mWatchAgainSrcDescription;
    private View.OnClickListener mClickListener;

    private String mTitle;
    private String mSourceDescription;

    /**
     * Both loggers are set through injectFragment rather than by a constructor, so they are null
     * until the component has injected this fragment.
     */
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both fields stay null, and onViewCreated then passes null to
        // String.format for each template.
        if (arguments != null) {
            mTitle = arguments.getString("title");
            mSourceDescription = arguments.getString("sourceDescription");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_up_next_watch_again, container, false);
        mWatchAgain = (ImageButton) view.findViewById(R.id.watch_again_button);
        mWatchAgainTitle = (TextView) view.findViewById(R.id.watch_again_title);
        mWatchAgainSrcDescription = (TextView) view.findViewById(R.id.watch_again_src_description);
        mWatchAgain.setOnClickListener(mClickListener);
        mWatchAgain.setBackgroundColor(Color.TRANSPARENT);

        Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_fast);
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_fast);

        // The image swap waits until the fade-out ends, so the button changes drawable while it is
        // invisible and then fades back in. Focus is checked at that moment rather than when it
        // changed, so if focus moves again during the fade, the latest state picks the drawable.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mWatchAgain.hasFocus()) {
                    mWatchAgain.setImageDrawable(getResources().getDrawable(R.drawable.watch_again_focused));
                    mWatchAgain.startAnimation(fadeIn);
                } else {
                    mWatchAgain.setImageDrawable(getResources().getDrawable(R.drawable.watch_again_unfocused));
                    mWatchAgain.startAnimation(fadeIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Gaining and losing focus both start the same fade-out; hasFocus is not used here because
        // the end listener reads the button's focus itself.
        mWatchAgain.setOnFocusChangeListener((view1, hasFocus) -> view1.startAnimation(fadeOut));

        Fade fadeAnimation = new Fade();
        // The start delay and the duration both come from integer resources, in milliseconds.
        fadeAnimation.setStartDelay(getResources().getInteger(R.integer.upnext_fragment_fade_transition_delay_duration_ms));
        fadeAnimation.setDuration(getResources().getInteger(R.integer.upnext_fragment_fade_transition_duration_ms));
        setEnterTransition(fadeAnimation);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each resource template receives the stored value as its single format argument.
        String titleWithOuterQuotes = String.format(getResources().getString(R.string.watch_again_with_title), mTitle);
        String srcDescriptionWithParentheses = String.format(getResources().getString(R.string.watch_again_src_description), mSourceDescription);
        mWatchAgainTitle.setText(titleWithOuterQuotes);
        mWatchAgainSrcDescription.setText(srcDescriptionWithParentheses);
        view.setBackground(getResources().getDrawable(R.drawable.up_next_carousel_bottom_gradient));
    }

}
