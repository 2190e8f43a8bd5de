package com.amazon.shoptv.ui.minidetailpage;

import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment;

/**
 * Both callbacks do nothing, so webview destroy and video pause are ignored.
 */
class MiniDetailPageActivity$1 implements AmazonLivePromotionTermsWebviewFragment.OnDestroyWebViewCallback {
  public void onDestroyWebview() {
  }

  public void onPauseVideo() {
  }
}
