package com.calnovo.services.model.response;

import com.google.gson.annotations.SerializedName;

public class ProductDto {
    @SerializedName("id")
    public long id;
    @SerializedName("code")
    public String code;
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("publication_id")
    public int publicationId;
    @SerializedName("issue_id")
    public int issueId;
    @SerializedName("status")
    public int status;
    @SerializedName("availability_date")
    public String availabilityDate;
    @SerializedName("credits")
    public Integer credits;
    @SerializedName("term_amount")
    public int termAmount;
    @SerializedName("term_units")
    public String termUnits;
}
