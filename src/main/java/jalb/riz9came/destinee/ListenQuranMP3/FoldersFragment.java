/*
 * Each time the tab resumes, it looks in every AudioListManager reciter's folder and maps each
 * NNN.mp3 to the verse at index NNN - 1 of the database's list. It then fills a plain list of "id.
 * surah - reciter". A tap passes the whole built list and the tapped position to
 * MyMediaPlayerService, so next moves through the files that follow.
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
import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recitations stored on the device, in QuranMP3/<reciter folder>/NNN.mp3 of the app's
 * external files, by surah and reciter; a tap plays one.
 */
public class FoldersFragment extends Fragment {

    private ListView lv_folders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_folders, container, false);
        lv_folders = root.findViewById(R.id.lv_folders);
        // The empty view shows while no stored file has been found.
        lv_folders.setEmptyView(root.findViewById(R.id.txt_empty));
        return root;
    }

    /** Lists them each time the tab is shown, so that one stored meanwhile is there. */
    @Override
    public void onResume() {
        super.onResume();
        final List<AudioClass> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        File stored = new File(getContext().getExternalFilesDir(null), "QuranMP3");
        // Sets the database helper from the context before the next line reads verses through it.
        GlobalConfig.SetmyDbHelper(getContext());
        List<Verses> verses = GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id);
        for (Reciters reciter : AudioListManager.getInstance().getReciters()) {
            File[] files = new File(stored, reciter.getFolder()).listFiles();
            // listFiles gives null when the reciter's folder does not exist, so reciters with
            // nothing stored are skipped.
            if (files == null) {
                continue;
            }
            // Zero-padded names sort by surah: 002.mp3, then 010.mp3, then 114.mp3.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".mp3")) {
                    // The first three characters are the surah number: 002.mp3 gives 2, which
                    // reads verses.get(1).
                    Verses verse = verses.get(Integer.parseInt(file.getName().substring(0, 3)) - 1);
                    AudioClass audio = new AudioClass();
                    audio.setVerseName(verse.getName());
                    audio.setReciterName(reciter.getName());
                    audio.setAudioPath(file.getAbsolutePath());
                    list.add(audio);
                    // list and names grow together, so a row's position is also the index of its
                    // AudioClass in list.
                    names.add(verse.getId() + ". " + verse.getName() + " - " + reciter.getName());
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
    }
}
