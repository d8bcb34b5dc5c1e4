/*
 * A ViewPager page that shows a single number. newInstance stores the page index in the arguments
 * bundle, onCreate reads it back, and onCreateView writes it into the numberChar text view.
 */
package com.tordara.kidstudies.books.math.numbers.slidescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tordara.kidstudies.books.math.numbers.FontFitTextView;
import com.appsnest.kidstudies.books.math.numbers.R;

public class PageFragment extends Fragment {
    private int pageNumber;

    /**
     * The page goes into the arguments bundle because arguments are restored when the system
     * recreates the fragment, while constructor parameters would be lost.
     */
    public static PageFragment newInstance(int page) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for an instance not built by newInstance, so this line needs the
        // factory.
        pageNumber = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.slide_fragment_screen_page, container, false);

        FontFitTextView numberTV = rootView.findViewById(R.id.numberChar);
        // Shows the page index itself, so page 7 displays 7; the empty-string concatenation turns
        // the int into text.
        numberTV.setText(""+pageNumber);

        return rootView;
    }
}
