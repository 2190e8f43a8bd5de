/*
 * Leanback card view that shows one broadcast carousel item through data binding. bind inflates
 * the layout once and keeps that binding, so later calls only swap the bound model and unbind the
 * earlier one first.
 */
package com.amazon.shoptv.amazonlive.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;

import com.amazon.shoptv.BR;
import com.amazon.shoptv.R;

public class LandingPageBroadcastCarouselCardView extends BaseCardView
{
	private LandingPageBroadcastCarouselItem mBroadcastItemModel;
	private ViewDataBinding mDataBinding;

	public LandingPageBroadcastCarouselCardView(Context context)
	{
		super(context);
		setFocusable(true);
		setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * The layout is inflated with attachToParent true, so it must run only once or its views would
	 * be added again. Later calls only set the broadcast variable and flush the bindings at once.
	 */
	public void bind(LandingPageBroadcastCarouselItem model)
	{
		if (mBroadcastItemModel != null)
		{
			unbind();
		}
		if (mDataBinding == null)
		{
			mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.db_view_landingpage_broadcast_item, this, true);
		}

		mBroadcastItemModel = model;
		mDataBinding.setVariable(BR.broadcast, mBroadcastItemModel);
		mDataBinding.executePendingBindings();
	}

	public void unbind()
	{
		if (mDataBinding != null)
		{
			mDataBinding.unbind();
			mDataBinding.executePendingBindings();
		}
	}
}
