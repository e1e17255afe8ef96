/*
 * Three-level place tree: data holds Data entries, each with a list of City entries, each with a
 * list of Region entries; every code and name is a String.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class CityResult extends BaseResult {


    public List<Data> data;

    /**
     * Top level of the tree; province_no and province_name identify it, and city_ja holds its City
     * children.
     */
    public class Data {
        private String province_no;
        private String province_name;
        private List<City> city_ja;

        public String getProvince_no() {
            return province_no;
        }

        public void setProvince_no(String province_no) {
            this.province_no = province_no;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public List<City> getCity_ja() {
            return city_ja;
        }

        public void setCity_ja(List<City> city_ja) {
            this.city_ja = city_ja;
        }
    }

    /**
     * Middle level; reaching a region name walks
     * data.get(i).getCity_ja().get(j).getRegion_ja().get(k).getRegion_name(), and any of these
     * lists may be null, since nothing here initializes them.
     */
    public class City {
        private String city_name;
        private String city_no;
        private List<Region> region_ja;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCity_no() {
            return city_no;
        }

        public void setCity_no(String city_no) {
            this.city_no = city_no;
        }

        public List<Region> getRegion_ja() {
            return region_ja;
        }

        public void setRegion_ja(List<Region> region_ja) {
            this.region_ja = region_ja;
        }
    }


    /**
     * Leaf level with a number and a name and no children; like Data and City it is a non-static
     * inner class, so creating one needs an enclosing CityResult instance.
     */
    public class Region {
        private String region_no;
        private String region_name;

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_no() {
            return region_no;
        }

        public void setRegion_no(String region_no) {
            this.region_no = region_no;
        }
    }
}
