/*
 * Contract for a fragment that can hide or remove itself.
 */
package com.amazon.shoptv.ui.dp.fragments;

public interface DismissableFragment {
    void dismiss();}
