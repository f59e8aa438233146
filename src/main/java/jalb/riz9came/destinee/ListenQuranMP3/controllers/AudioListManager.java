package jalb.riz9came.destinee.ListenQuranMP3.controllers;

import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reciters, the one selected (the first until another is chosen) and the list being played.
 */
public class AudioListManager {

    /** The address the reciters' files are served from: a server on this machine. */
    public static String audioServer = "http://127.0.0.1:8080/quran/";

    private static AudioListManager instance;

    private final List<Reciters> reciters = new ArrayList<>();
    private Reciters selectedReciter;
    private List<AudioClass> playList = new ArrayList<>();
    private int currentIndex;

    private AudioListManager() {
        reciters.add(new Reciters(1, "مشاري راشد العفاسي", R.drawable.ic_quran_listen, "afasy"));
        reciters.add(new Reciters(2, "عبد الباسط عبد الصمد", R.drawable.ic_quran_listen, "abdulbasit"));
        reciters.add(new Reciters(3, "محمود خليل الحصري", R.drawable.ic_quran_listen, "husary"));
        reciters.add(new Reciters(4, "محمد صديق المنشاوي", R.drawable.ic_quran_listen, "minshawi"));
        selectedReciter = reciters.get(0);
    }

    public static synchronized AudioListManager getInstance() {
        if (instance == null) {
            instance = new AudioListManager();
        }
        return instance;
    }

    public List<Reciters> getReciters() {
        return reciters;
    }

    public Reciters getSelectedReciter() {
        return selectedReciter;
    }

    public void setSelectedReciter(Reciters reciter) {
        selectedReciter = reciter;
    }

    public void setPlayList(List<AudioClass> list, int position) {
        playList = list;
        currentIndex = position;
    }

    public AudioClass getCurrentAudio() {
        return playList.get(currentIndex);
    }

    /** Moves to the next recitation; false at the end of the list, where it stays. */
    public boolean MoveToNext() {
        if (currentIndex + 1 >= playList.size()) {
            return false;
        }
        currentIndex++;
        return true;
    }
}
