/*
 * Builds a single-choice list of reciter names from AudioListManager and checks the reciter it
 * currently holds as selected. A tapped row is written back to that same shared instance.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reciters; a tap selects the one the surah tab plays.
 */
public class RecitersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_reciters, container, false);
        ListView lv_reciters = root.findViewById(R.id.lv_reciters);

        final AudioListManager audioListManager = AudioListManager.getInstance();
        final List<Reciters> reciters = audioListManager.getReciters();
        // names is built in the same order as reciters, so row i is reciters.get(i).
        List<String> names = new ArrayList<>();
        for (Reciters reciter : reciters) {
            names.add(reciter.getName());
        }
        // Single choice mode with the single-choice row layout shows a radio mark on the checked
        // row.
        lv_reciters.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_reciters.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // indexOf finds the selected reciter by equals, so the check lands on the row that holds
        // that reciter.
        lv_reciters.setItemChecked(reciters.indexOf(audioListManager.getSelectedReciter()), true);
        lv_reciters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tap only stores the selection; nothing here starts playback.
                audioListManager.setSelectedReciter(reciters.get(i));
            }
        });
        return root;
    }
}
