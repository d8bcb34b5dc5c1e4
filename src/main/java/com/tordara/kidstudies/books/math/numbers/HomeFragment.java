/*
 * Shows the home screen with two cards and sends taps on them through the navigation graph: the
 * start card goes to the index page and the settings card goes to the settings screen. The layout
 * is inflated in onCreateView. Listeners are attached in onViewCreated, once the views exist, and
 * the one onClick shared by both cards picks the destination by view id.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.appsnest.kidstudies.books.math.numbers.R;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private CardView startCard;
    private CardView settingCard;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startCard = view.findViewById(R.id.cvStart);
        settingCard = view.findViewById(R.id.cvSetting);

        startCard.setOnClickListener(this);
        settingCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through without navigating. The nav controller is looked up from
        // the hosting activity's nav_host_fragment, so this fragment must be shown inside that
        // activity.
        switch (view.getId()) {
            case R.id.cvStart:
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_HomeFragment_to_IndexPageFragment);
                break;
            case R.id.cvSetting:
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_HomeFragment_to_SettingsFragment);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


}
