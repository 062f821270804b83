/*
 * Inflates the tickets tab's layout; the dashboard shows this fragment for the notifications tab
 * too.
 */
package com.zallario.eventzKart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallario.eventzKart.R;

/**
 * Content of the dashboard's tickets tab.
 */
public class MyTickets extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_my_tickets, container, false);
    }
}
