package jalb.riz9came.destinee.ListenQuranMP3.controllers;

import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;

/** Placeholder (issue 7 owns it): the reciter chosen for the surah lists. */
public class AudioListManager {
    private static AudioListManager instance;
    private Reciters selectedReciter = new Reciters();

    public static synchronized AudioListManager getInstance() {
        if (instance == null) {
            instance = new AudioListManager();
        }
        return instance;
    }

    public Reciters getSelectedReciter() {
        return selectedReciter;
    }
}
