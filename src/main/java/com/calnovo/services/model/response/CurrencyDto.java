/*
 * Gson model of a currency, read only from its code field; OrderResponseDto uses it.
 */
package com.calnovo.services.model.response;

import com.google.gson.annotations.SerializedName;

public class CurrencyDto {
    @SerializedName("code")
    public String code;
}
