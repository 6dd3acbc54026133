// Stand-in for CityPicker 2.0.x (not served here): only the members this app calls.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared picker. show() lists the located city (if any) and then the hot cities in a dialog;
 * tapping one calls onPick with its position in that list. With no located city, onLocate is
 * called once the dialog is up, and locateComplete(city, LocateState.SUCCESS) puts the city on top.
 */
public class CityPicker {

    private static final String TAG = "CityPicker";
    private static CityPicker instance;

    private FragmentManager fragmentManager;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;
    private PickerFragment shown;

    public static CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        new PickerFragment().show(fragmentManager, TAG);
    }

    public void locateComplete(LocatedCity location, int state) {
        if (state == LocateState.SUCCESS) {
            locatedCity = location;
            if (shown != null) {
                shown.fill();
            }
        }
    }

    /** The dialog; reads the picker's current settings. */
    public static class PickerFragment extends DialogFragment {

        private final List<City> cities = new ArrayList<>();
        private ArrayAdapter<String> names;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            names = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
            fill();
            return new AlertDialog.Builder(requireContext())
                    .setAdapter(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (picker.onPickListener != null) {
                                picker.onPickListener.onPick(which, cities.get(which));
                            }
                        }
                    })
                    .create();
        }

        @Override
        public void onStart() {
            super.onStart();
            CityPicker picker = getInstance();
            boolean firstStart = picker.shown != this;
            picker.shown = this;
            if (picker.enableAnimation) {
                getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            if (firstStart && picker.locatedCity == null && picker.onPickListener != null) {
                picker.onPickListener.onLocate();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (getInstance().shown == this) {
                getInstance().shown = null;
            }
        }

        void fill() {
            CityPicker picker = getInstance();
            cities.clear();
            if (picker.locatedCity != null) {
                cities.add(picker.locatedCity);
            }
            if (picker.hotCities != null) {
                cities.addAll(picker.hotCities);
            }
            names.clear();
            for (City city : cities) {
                names.add(city.getName());
            }
        }
    }
}
