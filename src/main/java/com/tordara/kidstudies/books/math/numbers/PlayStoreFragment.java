/*
 * Inflates its layout and, once the view exists, makes the button hand the hosting activity to
 * MenuActions.rateApp, which starts a view intent for the app's store page.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.appsnest.kidstudies.books.math.numbers.R;
import com.tordara.kidstudies.books.math.numbers.util.MenuActions;

/**
 * A screen with one button that opens the app's page in the store.
 */
public class PlayStoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity is read when the button is clicked, not when the listener is set.
        view.findViewById(R.id.btnOpenStore).setOnClickListener(button -> MenuActions.rateApp(getActivity()));
    }
}
