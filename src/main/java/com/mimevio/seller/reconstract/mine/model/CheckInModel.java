/*
 * Holds one check-in: a place type, an address, coordinates as doubles, a country with short and
 * long names, and a date string.
 */
package com.mimevio.seller.reconstract.mine.model;

public class CheckInModel {
    public int PlaceType;
    public String Address;
    public double Latitude;

    public double Longitude;
    public Country Country;
    public String CheckInDate;

    public static class Country {
        public String ShortName;
        public String LongName;
    }
}
