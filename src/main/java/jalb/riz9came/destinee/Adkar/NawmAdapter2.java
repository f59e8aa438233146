/*
 * Read-only counterpart of NawmAdapter: it uses the same item_adkar layout and
 * NawmAdapter.ViewHolder, but has no click handling and no highlight. Each bind sets both texts,
 * with empty strings for non-Adkar items so recycled rows show nothing stale.
 */
package jalb.riz9came.destinee.Adkar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;

import java.util.List;

/**
 * Rows of adkar to read. Items that are not Adkar (ad slots) show as empty rows.
 */
public class NawmAdapter2 extends RecyclerView.Adapter<NawmAdapter.ViewHolder> {
    private final Context context;
    private final List<Object> items;

    public NawmAdapter2(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public NawmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NawmAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adkar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NawmAdapter.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Tested once and used for both fields; anything that is not an Adkar, null included, gets
        // empty text.
        boolean isAdkar = item instanceof Adkar;
        holder.thikr.setText(isAdkar ? ((Adkar) item).getThikr() : "");
        holder.times.setText(isAdkar ? ((Adkar) item).getTimes() : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
