/*
 * One ORMLite row that pairs a country code with a currency code. The fields are filled by the
 * three-argument constructor or by ORMLite when it reads a row. After that they are read-only
 * through the getters.
 */
package com.calnovo.database_app.model.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Default currency of each country, from the project configuration.
 */
@DatabaseTable(tableName = "countries_default_currencies")
public class CountriesDefaultCurrenciesTable {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "country_code")
    private String countryCode;

    @DatabaseField(columnName = "currency_code")
    private String currencyCode;

    /**
     * ORMLite builds rows through this no-argument constructor and then sets the fields by
     * reflection.
     */
    public CountriesDefaultCurrenciesTable() {
    }

    public CountriesDefaultCurrenciesTable(int id, String countryCode, String currencyCode) {
        this.id = id;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
    }

    public int getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
