/*
 * Lists the names from list_ahzab_names and, on a tap, starts the matching H subclass by its class
 * name.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.R;

/**
 * First tab: the 60 ahzab; a tap opens H1..H60.
 */
public class ListAhzab extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_list_ahzab, container, false);
        ListView lv_ahzab = root.findViewById(R.id.lv_ahzab);
        lv_ahzab.setAdapter(new ArrayAdapter<>(getContext(), R.layout.ly_ahzab_item,
                getResources().getStringArray(R.array.list_ahzab_names)));
        lv_ahzab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i opens H(i+1), so row 0 opens H1; the array has to line up with
                // H1..H60. No StringName extra is sent, so the reader opens at its first part.
                startActivity(new Intent().setClassName(getActivity(), HizbReader.class.getPackage().getName() + ".H" + (i + 1)));
            }
        });
        return root;
    }
}
