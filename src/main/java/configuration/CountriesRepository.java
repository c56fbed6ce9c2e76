package configuration;

/**
 * Country, state and locale lists from the app resources; see app.config.CountryStateProvider.
 * The default methods are the other names callers use for the same lists.
 */
public interface CountriesRepository {

    String[] getCanadaStates();
    String[] getUsStates();
    int getLocaleResourceId(String code);
    String getCountryName(String countryCode);
    String[] getCountries();
    String[] getCountryCodes();
    String getStateName(String stateCode, String countryCode);
    String[] getCanadaStateCodes();
    String[] getAlpha3CountryCodes();
    String[] getDeviceCountryCodes();
    String[] getUsStateCodes();

    default String[] canadaStateCodes() { return getCanadaStateCodes(); }
    default String[] canadaStateNames() { return getCanadaStates(); }
    default String[] usStateCodes() { return getUsStateCodes(); }
    default String[] usStateNames() { return getUsStates(); }
    default String[] countryCodes() { return getCountryCodes(); }
    default String[] countryNames() { return getCountries(); }
    default String[] countryCodesAlphaThree() { return getAlpha3CountryCodes(); }
    default String[] deviceCountryCodes() { return getDeviceCountryCodes(); }
    default int getFlagResource(String code) { return getLocaleResourceId(code); }
    default String getProvinceName(String stateCode, String countryCode) { return getStateName(stateCode, countryCode); }
}
