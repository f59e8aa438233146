/*
 * Lists the surahs returned by the shared DatabaseHelper, one row per surah, in the same order as
 * the verses list. A tap builds a playlist of every surah for the currently selected reciter and
 * hands it to MyMediaPlayerService, starting at the tapped row. A long press downloads one surah's
 * MP3 on a background task and reports the result in a toast. The download is written to a .part
 * file and renamed only after the whole stream is copied. GlobalConfig.SetmyDbHelper must run
 * before GetmyDbHelper, which is why onCreateView calls it first.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.AsyncTaskExecutorService2;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.NetworkConnectivity;
import jalb.riz9came.destinee.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A Fragment despite its name: the surah list; a tap plays that surah by the selected reciter, a
 * long press stores it.
 */
public class VersesListenActivity extends Fragment {

    /**
     * Filled in onCreateView and read by both listeners. A row position indexes it directly
     * because the row texts are built from it in the same order.
     */
    private List<Verses> verses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ly_verses_listen, container, false);
        ListView lv_verses = root.findViewById(R.id.lv_verses);

        // Creates the shared helper only on the first call. Without it, GetmyDbHelper on the next
        // line would have nothing to return.
        GlobalConfig.SetmyDbHelper(getContext());
        verses = GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id);
        List<String> names = new ArrayList<>();
        for (Verses verse : verses) {
            // A row reads as the surah number, a dot and a space, then the name, so row 0 starts
            // with "1. ".
            names.add(verse.getId() + ". " + verse.getName());
        }
        lv_verses.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv_verses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The reciter is read at tap time, so a choice made in the reciters tab applies.
                Reciters reciter = AudioListManager.getInstance().getSelectedReciter();
                // Every surah is added, not only the tapped one, so the player has the following
                // surahs too. For surah 1 and the reciter folder afasy, the path is audioServer +
                // "afasy/001.mp3".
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
                // i is both the tapped row and the start index in list, since both come from
                // verses in order.
                MyMediaPlayerService.PlayAudio(getContext(), list, i);
            }
        });
        // Fetched from where the player streams it into QuranMP3/<reciter folder>/NNN.mp3 of the
        // external files, which the stored tab lists; a failed fetch leaves nothing there.
        lv_verses.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Captured as the application context so the background task and its toast do not
                // rely on the fragment's own context.
                final Context context = getContext().getApplicationContext();
                final Reciters reciter = AudioListManager.getInstance().getSelectedReciter();
                // Row 0 gives "001.mp3", which is used both for the remote address and for the
                // local file name.
                final String name = Utils.getAudioMp3Name(verses.get(i).getId());
                new AsyncTaskExecutorService2<Void, Void, Integer>() {
                    @Override
                    protected Integer doInBackground(Void params) {
                        // Each return value is a string resource id that onPostExecute shows. With
                        // no network, no file or folder is created.
                        if (!NetworkConnectivity.isNetworkStatusAvailable(context)) {
                            return R.string.internetfirst;
                        }
                        File file = new File(context.getExternalFilesDir(null), "QuranMP3/" + reciter.getFolder() + "/" + name);
                        // Writing to a sibling .part file means a partial download never carries
                        // the final name that the stored tab looks for.
                        File part = new File(file.getPath() + ".part");
                        try (InputStream in = new URL(reciter.getAudioBasePath() + name).openStream()) {
                            // Runs only after openStream succeeded, so a failed connection leaves
                            // no empty folder.
                            file.getParentFile().mkdirs();
                            try (OutputStream out = new FileOutputStream(part)) {
                                byte[] buf = new byte[65536];
                                // Copies in 64 KiB chunks until read reports the end of the
                                // stream.
                                for (int n; (n = in.read(buf)) > 0; ) {
                                    out.write(buf, 0, n);
                                }
                            }
                            // The complete copy gets its final name only here. A false rename is
                            // reported as a failure.
                            return part.renameTo(file) ? R.string.recitation_stored : R.string.recitation_failed;
                        } catch (IOException e) {
                            // Removes the partial file when opening or copying throws.
                            part.delete();
                            return R.string.recitation_failed;
                        }
                    }

                    @Override
                    protected void onPostExecute(Integer message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        shutDown();
                    }
                }.execute();
                // Returning true consumes the long press, so the click listener does not also
                // start playback.
                return true;
            }
        });
        return root;
    }
}
