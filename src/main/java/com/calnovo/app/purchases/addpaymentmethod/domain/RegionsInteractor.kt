/*
 * Builds Region arrays for countries, US states and Canada states from parallel code and name
 * arrays in CountriesRepository, and indexes alpha-three country codes by position. Nothing is
 * cached, so each call reads the repository again.
 */
package com.calnovo.app.purchases.addpaymentmethod.domain

import configuration.CountriesRepository
import region.Region
import javax.inject.Inject

class RegionsInteractor @Inject constructor(private val regionsRepository: CountriesRepository) {

    /**
     * Maps each code to its index; a duplicate keeps the last index, e.g. ["CAN","USA","CAN"]
     * gives CAN=2, USA=1.
     */
    private fun getCountriesAlphaThree(key:Array<String>):Map<String,Int>{
        val map = mutableMapOf<String, Int>()
        key.toList()
            .forEachIndexed{i,e->map.put(e,i)}
        return map
    }

    /**
     * Pairs codes and names by index only when both arrays have the same length; 3 codes with 2
     * names yield an empty array, not a partial list.
     */
    private fun mapRegions(key: Array<String>, value: Array<String>) = when (key.size) {
        value.size -> {
            val regions = mutableListOf<Region>()

            for (index in key.indices) {
                regions.add(Region(key[index],value[index]))
            }

            regions.toTypedArray()
        }
        else -> emptyArray()
    }


    fun canadaStates() = mapRegions(regionsRepository.canadaStateCodes(), regionsRepository.canadaStateNames())

    fun countries() = mapRegions(regionsRepository.countryCodes(), regionsRepository.countryNames())

    fun countriesAlphaThree() = getCountriesAlphaThree(regionsRepository.countryCodesAlphaThree())

    fun getCountryCodesFromDevice():Array<String>{
        return regionsRepository.deviceCountryCodes()
    }

    fun uSStates() = mapRegions(regionsRepository.usStateCodes(), regionsRepository.usStateNames())
}
