/*
 * Turns latitude and longitude into a one-line address with the platform Geocoder in the Korean
 * locale. Both static factories lazily create the shared instance and return a new AddressLookup,
 * taking coordinates either as doubles or as decimal strings.
 */
package com.lib.with.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public class GeocoderHelper {

    private static GeocoderHelper instance;

    private GeocoderHelper() {};

    private AddressLookup newAddressLookup(Context context, double lat, double lon) {

        return new AddressLookup(context, lat, lon);
    }

    private AddressLookup newLookupFromStrings(Context context, String lat, String lon) {

        return new AddressLookup(context, lat, lon);
    }

    public static AddressLookup lookupAddress(Context context, double lat, double lon) {

        if(instance == null) {

            instance = new GeocoderHelper();
        }

        return instance.newAddressLookup(context, lat, lon);
    }

    public static AddressLookup lookupAddressFromStrings(Context context, String lat, String lon) {

        if(instance == null) {

            instance = new GeocoderHelper();
        }

        return instance.newLookupFromStrings(context, lat, lon);
    }

    public static class AddressLookup {

        private double lat;
        private double lon;
        private Geocoder geocoder;

        private AddressLookup(Context context, double lat, double lon) {

            this.lat = lat;
            this.lon = lon;

            geocoder = new Geocoder(context, Locale.KOREAN);

        }

        /**
         * If parsing fails, the coordinates not yet set keep their default 0.0: a bad latitude
         * leaves both at 0.0, while a bad longitude keeps the parsed latitude.
         */
        private AddressLookup(Context context, String lat, String lon) {


            try {

                this.lat = Double.parseDouble(lat);
                this.lon = Double.parseDouble(lon);
            } catch(Exception e) {

                e.printStackTrace();
            }


            geocoder = new Geocoder(context, Locale.KOREAN);

        }


        /**
         * Requests one result and returns its first address line with the leading country name and
         * its space removed. Any failure, including an empty result list, a null line or a
         * geocoder error, is printed and yields an empty string.
         */
        public String getAddressLine2(){

            List<Address> addresses = null;

            String area = "";

            try {

                addresses = geocoder.getFromLocation(lat, lon, 1);

                Address addr = addresses.get(0);

                area = addr.getAddressLine(0);

                area = area.replace("대한민국 ", "");

            } catch(Exception e) {

                e.printStackTrace();
                return "";
            }


            return area;
        }

    }

}
