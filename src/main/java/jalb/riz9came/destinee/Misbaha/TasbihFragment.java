package jalb.riz9came.destinee.Misbaha;

import androidx.fragment.app.Fragment;

/** Placeholder until issue 5 lands: the tasbih counter shown by the main screen. */
public class TasbihFragment extends Fragment {
    public static boolean loaded;
}
