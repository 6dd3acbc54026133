// Stand-in for CityPicker 2.0.x (not served here): only the members this app calls.
package com.zaaach.citypicker.model;

public class LocateState {
    public static final int SUCCESS = 132;
}
