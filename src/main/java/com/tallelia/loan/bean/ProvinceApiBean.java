package com.tallelia.loan.bean;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their districts, as the address
 * pickers list them (each level shows its name).
 */
public final class ProvinceApiBean {
    private String id;
    private String name;
    private List<CityBean> child;

    public String getId() {
        return id;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public String getPickerViewText() {
        return name;
    }

    public static final class CityBean {
        private String id;
        private String name;
        private List<DistrictBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DistrictBean> getChild() {
            return child;
        }

        public void setChild(List<DistrictBean> child) {
            this.child = child;
        }

        public String getPickerViewText() {
            return name;
        }
    }

    public static final class DistrictBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getPickerViewText() {
            return name;
        }
    }
}
