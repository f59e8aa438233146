/*
 * Adds one to a counter on each tap of the bead view and shows the total in a text view, and a
 * reset button sets it back to zero. A static flag is raised when the view is built and lowered
 * when it is destroyed.
 */
package jalb.riz9came.destinee.Misbaha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.R;

/**
 * The tasbih counter: each tap on the bead adds one, reset starts again from zero.
 */
public class TasbihFragment extends Fragment {

    /**
     * True while the counter is on screen.
     */
    public static boolean loaded = false;

    /**
     * Kept in the fragment instead of the view, so it survives a view being rebuilt for the same
     * fragment instance. It is not written to the saved state bundle.
     */
    private int count = 0;
    private TextView counter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tasbih, container, false);
        counter = v.findViewById(R.id.tasbih_count);
        v.findViewById(R.id.tasbih_tap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                counter.setText(String.valueOf(count));
            }
        });
        v.findViewById(R.id.tasbih_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = 0;
                counter.setText(String.valueOf(count));
            }
        });
        // Shows the current value at creation, which is nonzero when the view is rebuilt for a
        // fragment that already counted.
        counter.setText(String.valueOf(count));
        loaded = true;
        return v;
    }

    @Override
    public void onDestroyView() {
        // Lowered before the view is torn down, so the flag is false while no counter view exists.
        loaded = false;
        super.onDestroyView();
    }
}
