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
import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A Fragment despite its name: the surah list; a tap plays that surah by the selected reciter.
 */
public class VersesListenActivity extends Fragment {

    private List<Verses> verses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_verses_listen, container, false);
        ListView lv_verses = root.findViewById(R.id.lv_verses);

        GlobalConfig.SetmyDbHelper(getContext());
        verses = GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id);
        List<String> names = new ArrayList<>();
        for (Verses verse : verses) {
            names.add(verse.getId() + ". " + verse.getName());
        }
        lv_verses.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv_verses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The reciter is read at tap time, so a choice made in the reciters tab applies.
                Reciters reciter = AudioListManager.getInstance().getSelectedReciter();
                List<AudioClass> list = new ArrayList<>();
                for (Verses verse : verses) {
                    AudioClass audio = new AudioClass();
                    audio.setVerseId(verse.getId());
                    audio.setVerseName(verse.getName());
                    audio.setAyahCount(verse.getAyahCount());
                    audio.setPlaceId(verse.getPlaceId());
                    audio.setReciterId(reciter.getId());
                    audio.setImage(reciter.getImage());
                    audio.setReciterName(reciter.getName());
                    audio.setAudioPath(reciter.getAudioBasePath() + Utils.getAudioMp3Name(verse.getId()));
                    list.add(audio);
                }
                MyMediaPlayerService.PlayAudio(getContext(), list, i);
            }
        });
        return root;
    }
}
