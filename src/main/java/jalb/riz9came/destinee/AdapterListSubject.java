/*
 * Binds two parallel string lists to item_subject_list rows: row i shows titles[i] and texts[i],
 * and a tap hands both, plus i, to the listener given to setOnItemClickListener. The row count
 * follows titles alone, so texts needs at least as many entries. Each row animates through
 * ItemAnimation the first time its position is reached while scrolling down.
 */
package jalb.riz9came.destinee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per article: its title and the start of its text; the icon follows the list's type.
 */
public class AdapterListSubject extends RecyclerView.Adapter<AdapterListSubject.OriginalViewHolder> {
    private final List<String> titles;
    private final List<String> texts;
    private final Context ctx;
    private final int animation_type;
    private final String typeS;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Highest position animated so far; -1 means none, so row 0 animates on its first bind.
     * Example: after rows 0 to 7 have bound it is 7, so scrolling back to row 3 shows it without
     * animation, while row 8 still animates.
     */
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, String objTitle, String obj, int position);
    }

    public AdapterListSubject(Context ctx, List<String> titles, List<String> texts, int animation_type, String typeS) {
        this.ctx = ctx;
        this.titles = titles;
        this.texts = texts;
        this.animation_type = animation_type;
        this.typeS = typeS;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView description;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
            description = v.findViewById(R.id.description);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            // The icon is set once per holder because typeS is fixed for the adapter: "dinya" in
            // any letter case gives religion_sujet, and any other value gives ramadan.
            image.setImageResource(typeS.equalsIgnoreCase("dinya") ? R.drawable.religion_sujet : R.drawable.ramadan);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OriginalViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_subject_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OriginalViewHolder holder, final int position) {
        holder.name.setText(titles.get(position));
        holder.description.setText(texts.get(position));
        // position is captured at bind time. The listener is checked for null at click time, so
        // taps made before setOnItemClickListener are ignored.
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, titles.get(position), texts.get(position), position);
                }
            }
        });
        if (position > lastPosition) {
            ItemAnimation.animate(holder.itemView, position, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
