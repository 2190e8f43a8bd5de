/*
 * Fragment whose only content is the spinner layout, inflated anew each time its view is created.
 */
package com.amazon.shoptv.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;

public class SpinnerFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout parameters.
        return inflater.inflate(R.layout.fragment_spinner, container, false);
    }
}
