package jalb.riz9came.destinee.ListenQuranMP3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recitations stored on the device, in QuranMP3/<reciter folder>/<file>.mp3 of the app's
 * external files; a tap plays one.
 */
public class FoldersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_folders, container, false);
        ListView lv_folders = root.findViewById(R.id.lv_folders);
        lv_folders.setEmptyView(root.findViewById(R.id.txt_empty));

        final List<AudioClass> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        File[] folders = new File(getContext().getExternalFilesDir(null), "QuranMP3").listFiles();
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                File[] files = folder.listFiles();
                if (files == null) {
                    continue;
                }
                Arrays.sort(files);
                for (File file : files) {
                    if (file.getName().endsWith(".mp3")) {
                        AudioClass audio = new AudioClass();
                        audio.setVerseName(file.getName());
                        audio.setReciterName(folder.getName());
                        audio.setAudioPath(file.getAbsolutePath());
                        list.add(audio);
                        names.add(folder.getName() + " - " + file.getName());
                    }
                }
            }
        }
        lv_folders.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv_folders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MyMediaPlayerService.PlayAudio(getContext(), list, i);
            }
        });
        return root;
    }
}
