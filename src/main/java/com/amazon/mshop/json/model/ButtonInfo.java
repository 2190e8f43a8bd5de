/*
 * Pairs a button's HyperText label with the UniversalLink it triggers; both are stored by
 * reference and start null.
 */
package com.amazon.mshop.json.model;

public class ButtonInfo {
	private HyperText buttonText;
	private UniversalLink buttonAction;
	
	public HyperText getButtonText() {
		return buttonText;
	}

	public void setButtonText(HyperText value_) {
		buttonText = value_;
	}
	
	public UniversalLink getButtonAction() {
		return buttonAction;
	}

	public void setButtonAction(UniversalLink value_) {
		buttonAction = value_;
	}
}
