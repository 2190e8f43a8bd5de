/*
 * Keeps content-row data for a screen by asking the injected repository, once at construction, for
 * two LiveData streams: a list of row type strings and a map from string keys to broadcast lists.
 */
package com.amazon.shoptv.amazonlive.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.amazon.shoptv.amazonlive.model.Broadcast;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContentRowViewModel extends AndroidViewModel {
    private final AmazonLiveRepository mAmazonLiveRepository;
    private final LiveData<List<String>> mContentRowTypes;
    private final LiveData<Map<String, List<Broadcast>>> mContentRows;

    @Inject
    public ContentRowViewModel(Application application, AmazonLiveRepository amazonLiveRepository) {
        super(application);

        mAmazonLiveRepository = amazonLiveRepository;
        // Both streams are fetched here only, so the view model holds the same LiveData objects
        // for its whole life.
        mContentRowTypes = mAmazonLiveRepository.getContentRowTypes();
        mContentRows = mAmazonLiveRepository.getContentRows();
    }
}
