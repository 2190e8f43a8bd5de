package com.amazon.shoptv.model;

import lombok.Setter;

/**
 * The signed-in customer's name, split into first and last name by UserInfoService.
 */
public class UserInfo {

    @Setter
    private String mFirstName;

    @Setter
    private String mLastName;
}
