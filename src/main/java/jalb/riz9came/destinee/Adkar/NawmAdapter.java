/*
 * Shows a list of Adkar and placeholder objects in item_adkar rows. The row whose index was last
 * passed to setCurrentPlaying is highlighted, and every tap goes to MainInterface.onListItemClick
 * with the row's current adapter position. The host keeps the list and the playing index in step;
 * the adapter only reads them when rows bind.
 */
package jalb.riz9came.destinee.Adkar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.MainInterface;
import jalb.riz9came.destinee.R;

import java.util.List;

/**
 * Rows of adkar that can be played: a tap goes to the screen, the playing row is highlighted.
 * Items that are not Adkar (ad slots) show as empty rows.
 */
public class NawmAdapter extends RecyclerView.Adapter<NawmAdapter.ViewHolder> {
    private final Context context;
    private final MainInterface mCallback;
    private final List<Object> items;
    /**
     * -1 highlights no row, since no position equals it.
     */
    private int currentPlaying = -1;

    public NawmAdapter(Context context, MainInterface callback, List<Object> items) {
        this.context = context;
        this.mCallback = callback;
        this.items = items;
    }

    /**
     * Only stores the index. The highlight changes on screen when the affected rows bind again,
     * for instance after the host notifies the adapter.
     */
    public void setCurrentPlaying(int position) {
        currentPlaying = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_adkar, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Adkar) {
            holder.thikr.setText(((Adkar) item).getThikr());
            holder.times.setText(((Adkar) item).getTimes());
        } else {
            // Cleared so that a recycled row never shows an earlier thikr in a non-Adkar slot.
            holder.thikr.setText("");
            holder.times.setText("");
        }
        holder.itemView.setBackgroundColor(position == currentPlaying
                ? ContextCompat.getColor(context, R.color.adkar_playing) : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the index stays right if items moved
                // after binding.
                mCallback.onListItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView thikr;
        final TextView times;

        ViewHolder(View v) {
            super(v);
            thikr = v.findViewById(R.id.thikr_text);
            times = v.findViewById(R.id.thikr_times);
        }
    }
}
