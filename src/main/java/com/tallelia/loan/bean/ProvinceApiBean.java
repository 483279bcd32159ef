/*
 * Models a three-level address tree in which a province holds CityBean children and each city
 * holds DistrictBean children. Every level implements IPickerViewData, so a picker shows the name
 * that getPickerViewText returns.
 */
package com.tallelia.loan.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their districts, as the address
 * pickers list them (each level shows its name).
 */
public final class ProvinceApiBean implements IPickerViewData {
    private String id;
    private String name;
    /**
     * The province and district levels have no setters, so their fields are filled from outside
     * the class. A null child list means there is no lower level to walk.
     */
    private List<CityBean> child;

    public String getId() {
        return id;
    }

    public List<CityBean> getChild() {
        return child;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * CityBean is the only level with setters, so a city can be built or edited in code, including
     * swapping its district list.
     */
    public static final class CityBean implements IPickerViewData {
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

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static final class DistrictBean implements IPickerViewData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
