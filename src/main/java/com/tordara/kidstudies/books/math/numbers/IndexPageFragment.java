/*
 * Fills a plain list with ten labels built from ends 10, 20 ... 100 and, on a tap, rebuilds the
 * tapped row's bounds from its position and navigates to SlideScreenFragment with them in a
 * Bundle.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.appsnest.kidstudies.books.math.numbers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranges a child can read, 0-10 then ten numbers each up to 100; a tap opens the reading
 * screen with the range's StartNum and EndNum.
 */
public class IndexPageFragment extends Fragment {

    /**
     * The loop stops at the last multiple of 10 not above this.
     */
    private static final int LAST_NUMBER = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> ranges = new ArrayList<>();
        for (int end = 10; end <= LAST_NUMBER; end += 10) {
            ranges.add(startOf(end) + " - " + end);
        }
        ListView rangeList = view.findViewById(R.id.rangeList);
        rangeList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ranges));
        rangeList.setOnItemClickListener((parent, item, position, id) -> {
            // Row positions follow the loop's order, so position p has end (p + 1) * 10: position
            // 1 gives 20 and start 11, position 9 gives 100 and start 91.
            int end = (position + 1) * 10;
            Bundle args = new Bundle();
            args.putInt("StartNum", startOf(end));
            args.putInt("EndNum", end);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_IndexPageFragment_to_SlideScreenFragment, args);
        });
    }

    private static int startOf(int end) {
        // The first range starts at 0 and so holds eleven numbers; every later one holds ten.
        return end == 10 ? 0 : end - 9;
    }
}
