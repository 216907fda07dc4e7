package com.melnotro.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnotro.shop.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TestFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public TestFragment() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

}
