/*
 * Gson shape of a geocoding reply: a status plus a list of results, each with address components,
 * geometry and types. queryAddressEntity walks the components of one result to pick a name by
 * component type. The country and state getters are fixed calls to it.
 */
package com.mimevio.seller.models;

import java.util.List;

public class LatlngAddress {
    public List<ResultsEntity> results;
    public String status;

    public static class ResultsEntity {
        public List<AddressComponentsEntity> address_components;
        public String formatted_address;
        public GeometryEntity geometry;
        public String place_id;
        public List<String> types;

        public String getCountryLongName(){
           return queryAddressEntity("country","long_name");
        }

        public String getCountryShortName(){
            return  queryAddressEntity("country","short_name");
        }

        public String getCountryState(){
            return queryAddressEntity("administrative_area_level_1","long_name");
        }


        /**
         * Scans the components in order and returns the first whose types list contains para. A
         * type of "long_name" selects long_name, and any other value selects short_name. With
         * components [{types:[locality]}, {types:[country,political], long_name:"Japan",
         * short_name:"JP"}], para "country" and type "short_name" give "JP". No match, or no
         * components, gives the empty string, not null.
         */
        public  String queryAddressEntity(String para,String type){
            if(address_components!=null&&address_components.size()>0){
                for(int i=0;i< address_components.size();i++){
                    AddressComponentsEntity entity=address_components.get(i);
                    List<String> stringList=entity.types;
                    for(String currentType:stringList) {
                        if (currentType.equals(para)) {
                            return type.equals("long_name")?entity.long_name:entity.short_name;
                        }
                    }
                }
            }
            return "";
        }

        public static class AddressComponentsEntity {
            public String long_name;
            public String short_name;
            public List<String> types;
        }

        /**
         * Coordinates are kept as strings, not numbers, in location, viewport and bounds.
         */
        public static class GeometryEntity {
            public BoundsEntity bounds;
            public LocationEntity location;
            public String location_type;
            public ViewportEntity viewport;

            public static class ViewportEntity {
                public NortheastEntity northeast;
                public SouthwestEntity southwest;

                public static class SouthwestEntity {
                    public String lat;
                    public String lng;
                }

                public static class NortheastEntity {
                    public String lat;
                    public String lng;
                }
            }

            public static class LocationEntity {
                public String lat;
                public String lng;
            }

            /**
             * Declares its own corner classes with the same fields as the viewport ones, so the
             * two sets of types are not interchangeable.
             */
            public static class BoundsEntity {
                public NortheastEntity northeast;
                public SouthwestEntity southwest;

                public static class SouthwestEntity {
                    public String lat;
                    public String lng;
                }

                public static class NortheastEntity {
                    public String lat;
                    public String lng;
                }
            }
        }
    }
}
