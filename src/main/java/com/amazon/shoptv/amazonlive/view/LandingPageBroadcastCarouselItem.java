package com.amazon.shoptv.amazonlive.view;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.shoptv.amazonlive.model.Broadcast;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus;
import com.amazon.shoptv.ui.amazonlive.helpers.RoundedCornersTransformation;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.util.DrawableBackgroundUtils;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import lombok.Generated;

public class LandingPageBroadcastCarouselItem extends ImageCarouselItem
{
	private Broadcast mBroadcast;

	public MutableLiveData<Boolean> _showDefaultBroadcastText;
	public MutableLiveData<Boolean> _showUpcomingBadge;

	public LiveData<Boolean> showDefaultTitle;
	public LiveData<Boolean> showUpcomingBadgeBoolean;

	private BroadcastStatus mState;

	private String mSlateImageUrl;

	private String mContentRowType;
	private String mBroadcastTitle;
	private String mCreatorName;
	private String mBackgroundImageUrl;

	private static final Map<View, Observer<Boolean>> sVisibilityObservers = new WeakHashMap<>();
	private static final Map<View, LiveData<Boolean>> sVisibilitySources = new WeakHashMap<>();

	public interface OnImageSetListener
	{
		void onImageSet(boolean isImageSet);
	}

	@Generated
	public Broadcast getBroadcast()
	{
		return mBroadcast;
	}

	@Generated
	public BroadcastStatus getState()
	{
		return mState;
	}

	@Generated
	public String getSlateImageUrl()
	{
		return mSlateImageUrl;
	}

	@Generated
	public String getContentRowType()
	{
		return mContentRowType;
	}

	@Generated
	public String getBroadcastTitle()
	{
		return mBroadcastTitle;
	}

	@Generated
	public String getCreatorName()
	{
		return mCreatorName;
	}

	@Generated
	public String getBackgroundImageUrl()
	{
		return mBackgroundImageUrl;
	}

	@Override
	@Generated
	protected boolean canEqual(Object other)
	{
		return other instanceof LandingPageBroadcastCarouselItem;
	}

	@Override
	@Generated
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof LandingPageBroadcastCarouselItem))
		{
			return false;
		}
		LandingPageBroadcastCarouselItem other = (LandingPageBroadcastCarouselItem) o;
		if (!other.canEqual(this))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}
		if (getBroadcast() == null ? other.getBroadcast() != null : !getBroadcast().equals(other.getBroadcast()))
		{
			return false;
		}
		if (getState() == null ? other.getState() != null : !getState().equals(other.getState()))
		{
			return false;
		}
		if (getSlateImageUrl() == null ? other.getSlateImageUrl() != null : !getSlateImageUrl().equals(other.getSlateImageUrl()))
		{
			return false;
		}
		if (getContentRowType() == null ? other.getContentRowType() != null : !getContentRowType().equals(other.getContentRowType()))
		{
			return false;
		}
		if (getBroadcastTitle() == null ? other.getBroadcastTitle() != null : !getBroadcastTitle().equals(other.getBroadcastTitle()))
		{
			return false;
		}
		if (getCreatorName() == null ? other.getCreatorName() != null : !getCreatorName().equals(other.getCreatorName()))
		{
			return false;
		}
		if (getBackgroundImageUrl() == null ? other.getBackgroundImageUrl() != null : !getBackgroundImageUrl().equals(other.getBackgroundImageUrl()))
		{
			return false;
		}
		if (_showDefaultBroadcastText == null ? other._showDefaultBroadcastText != null : !_showDefaultBroadcastText.equals(other._showDefaultBroadcastText))
		{
			return false;
		}
		if (showDefaultTitle == null ? other.showDefaultTitle != null : !showDefaultTitle.equals(other.showDefaultTitle))
		{
			return false;
		}
		if (_showUpcomingBadge == null ? other._showUpcomingBadge != null : !_showUpcomingBadge.equals(other._showUpcomingBadge))
		{
			return false;
		}
		if (showUpcomingBadgeBoolean == null ? other.showUpcomingBadgeBoolean != null : !showUpcomingBadgeBoolean.equals(other.showUpcomingBadgeBoolean))
		{
			return false;
		}
		return true;
	}

	@Override
	@Generated
	public int hashCode()
	{
		final int prime = 59;
		int result = super.hashCode();
		result = result * prime + (getBroadcast() == null ? 43 : getBroadcast().hashCode());
		result = result * prime + (getState() == null ? 43 : getState().hashCode());
		result = result * prime + (getSlateImageUrl() == null ? 43 : getSlateImageUrl().hashCode());
		result = result * prime + (getContentRowType() == null ? 43 : getContentRowType().hashCode());
		result = result * prime + (getBroadcastTitle() == null ? 43 : getBroadcastTitle().hashCode());
		result = result * prime + (getCreatorName() == null ? 43 : getCreatorName().hashCode());
		result = result * prime + (getBackgroundImageUrl() == null ? 43 : getBackgroundImageUrl().hashCode());
		result = result * prime + (_showDefaultBroadcastText == null ? 43 : _showDefaultBroadcastText.hashCode());
		result = result * prime + (showDefaultTitle == null ? 43 : showDefaultTitle.hashCode());
		result = result * prime + (_showUpcomingBadge == null ? 43 : _showUpcomingBadge.hashCode());
		result = result * prime + (showUpcomingBadgeBoolean == null ? 43 : showUpcomingBadgeBoolean.hashCode());
		return result;
	}

	@BindingAdapter({"imageUrl", "errorDrawable", "onImageSetListener"})
	public static void setImageUrl(final ImageView view, String url, final Drawable errorDrawable, final OnImageSetListener onImageSetListener)
	{
		//formatted image url for slate images
		if (null != url && null != view.getContext())
		{
			url = ImageUrlFormat.AMAZON_LIVE_LANDING_PAGE_BROADCAST_THUMBNAIL.process(view.getContext(), url, true);
		}


		RoundedCornersTransformation transformation = new RoundedCornersTransformation(12, 10);
		Picasso.with(view.getContext())
			   .load(url)
			   .error(errorDrawable)
			   .transform(transformation)
			   .placeholder(DrawableBackgroundUtils.getGradientDrawableBackground())
			   .into(view, new Callback()
			   {
				   @Override
				   public void onSuccess()
				   {
					   onImageSetListener.onImageSet(true);
				   }

				   @Override
				   public void onError()
				   {
					   onImageSetListener.onImageSet(false);
				   }
			   });
	}

	public boolean isLive()
	{
		return BroadcastStatus.LIVE.equals(mState);
	}

	public boolean isUpcomingBroadcast()
	{
		return BroadcastStatus.UPCOMING.equals(mState);
	}

	public String getUpcomingStartTime()
	{
		String time = "00:00";
		if (isUpcomingBroadcast() && null != mBroadcast.getScheduleStartTime())
		{

			SimpleDateFormat formatter;
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mBroadcast.getScheduleStartTime());

			if (isScheduledForToday())
			{
				formatter = new SimpleDateFormat("hh:mm a");
			}
			else
			{
				formatter = new SimpleDateFormat("MMM d, hh:mm a");
			}
			formatter.setTimeZone(TimeZone.getDefault());
			time = formatter.format(calendar.getTime());
		}
		else
		{
			_showUpcomingBadge.postValue(false);
		}

		return time;
	}

	private boolean isScheduledForToday()
	{
		if (null == mBroadcast.getScheduleStartTime())
		{
			return false;
		}

		return DateUtils.isToday(mBroadcast.getScheduleStartTime().getTime());
	}

	public Drawable getDefaultBackground()
	{
		return DrawableBackgroundUtils.getGradientDrawableBackground();
	}

	public OnImageSetListener getOnImageSetListener()
	{
		return new OnImageSetListener()
		{
			@Override
			public void onImageSet(boolean isSet)
			{
				_showDefaultBroadcastText.postValue(!isSet);
			}
		};
	}

	private static void replaceVisibilityObserver(View view, LiveData<Boolean> source, Observer<Boolean> observer)
	{
		Observer<Boolean> previous = sVisibilityObservers.remove(view);
		LiveData<Boolean> previousSource = sVisibilitySources.remove(view);
		if (null != previous && null != previousSource)
		{
			previousSource.removeObserver(previous);
		}
		sVisibilityObservers.put(view, observer);
		sVisibilitySources.put(view, source);
	}

	@BindingAdapter("showAsVisibility")
	public static void setTextTitleVisibility(final TextView view, LiveData<Boolean> toShow)
	{
		final WeakReference<TextView> viewRef = new WeakReference<>(view);
		Observer<Boolean> observer = new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean showText)
			{
				int visibility = (showText ? View.VISIBLE : View.GONE);
				TextView target = viewRef.get();
				if (null != target)
				{
					target.setVisibility(visibility);
				}
			}
		};
		replaceVisibilityObserver(view, toShow, observer);
		toShow.observeForever(observer);
	}

	@BindingAdapter("showAsVisibility")
	public static void setUpcomingBadgeVisibility(final View view, LiveData<Boolean> show)
	{
		if (null == show)
		{
            return;
        }
        final WeakReference<View> viewRef = new WeakReference<>(view);
        Observer<Boolean> observer = new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean showBadge)
            {
                int visibility = (showBadge ? View.VISIBLE : View.GONE);
                View target = viewRef.get();
                if (null != target)
                {
                    target.setVisibility(visibility);
                }
            }
        };
        replaceVisibilityObserver(view, show, observer);
        show.observeForever(observer);
    }
}
