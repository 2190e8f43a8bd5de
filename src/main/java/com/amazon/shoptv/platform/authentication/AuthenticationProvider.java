package com.amazon.shoptv.platform.authentication;

import android.annotation.SuppressLint;

import com.amazon.identity.auth.device.api.MAPInformationProvider;

/**
 * Information provider made available to MAP.
 */
@SuppressLint("Registered")
public class AuthenticationProvider extends MAPInformationProvider {

}
