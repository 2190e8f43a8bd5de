/*
 * Gson-mapped bank account record whose four string fields are filled from JSON keys and only
 * read, through Lombok getters.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class BankAccount {
    @SerializedName(value = "id")
    private String mBankId;

    @SerializedName(value = "bankName")
    private String mBankName;

    @SerializedName(value = "endingIn")
    private String mEndingIn;

    @SerializedName(value = "accountHolderName")
    private String mAccountHolderName;
}
