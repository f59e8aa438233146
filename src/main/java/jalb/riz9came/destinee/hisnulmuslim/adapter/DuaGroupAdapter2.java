/*
 * Binds Dua items to rows that show "reference | title" above the Arabic text, with an icon chosen
 * by the typeS string given at construction. A tapped row is forwarded to the registered
 * OnItemClickListener with its title and reference. getFilter runs a substring search over the
 * dua_group table's title column and swaps in the result list. setData replaces the list directly.
 */
package jalb.riz9came.destinee.hisnulmuslim.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.ItemAnimation;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.hisnulmuslim.database.ExternalDbOpenHelper;
import jalb.riz9came.destinee.hisnulmuslim.model.Dua;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DuaGroupAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private List<Dua> mList;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the text of the last filter run; publishResults sets it.
     */
    private CharSequence mSearchText = "";
    /**
     * Starts at -1 so that position 0 counts as new on its first pass through setAnimation.
     */
    private int lastPosition = -1;
    private int animation_type;
    /**
     * Stays true until the first scroll state change; after that setAnimation passes -1 instead of
     * the row position.
     */
    private boolean on_attach = true;
    private String typeS;



    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject_list, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder" , "onBindViewHolder : "+ position);

        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            // For example, reference 12 and title "Morning" show as "12 | Morning".
            view.name.setText(mList.get(position).getReference() + " | "+ mList.get(position).getTitle());
            view.description.setText(mList.get(position).getArabic());
            // The click listener is reattached on every bind and reads mOnItemClickListener at
            // click time, so a listener set after binding still receives clicks.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The third argument is the item's reference, even though the interface
                        // names it position.
                        mOnItemClickListener.onItemClick(view, mList.get(position).getTitle(), mList.get(position).getReference());
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no row is bound until data exists.
        return mList == null || mList.isEmpty() ? 0 : mList.size();
    }

    public Dua getItem(int position) {
        return mList.get(position);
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
            // The icon is picked once, when the holder is created, by a case-insensitive match.
            // Any value other than the first three, including "hajj", falls to the hajj drawable.
            if (typeS.equalsIgnoreCase("ramadan")) {
                // On API 21 and up, Context.getDrawable is used; older versions set the resource
                // id directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(ctx.getDrawable(R.drawable.ramadan));
                } else {
                    image.setImageResource(R.drawable.ramadan);
                }
            } else if (typeS.equalsIgnoreCase("dinya")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(ctx.getDrawable(R.drawable.religion_sujet));
                } else {
                    image.setImageResource(R.drawable.religion_sujet);
                }
            } else if (typeS.equalsIgnoreCase("adkarmuslim")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(ctx.getDrawable(R.drawable.hisnmuslim));
                } else {
                    image.setImageResource(R.drawable.hisnmuslim);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.setImageDrawable(ctx.getDrawable(R.drawable.hajj));
                } else {
                    image.setImageResource(R.drawable.hajj);
                }
            }
        }
    }

    public DuaGroupAdapter2(Context ctx, List<Dua> items, int animation_type, String typeS) {
        this.mList = items;
        this.ctx = ctx;
        this.animation_type = animation_type;
        this.typeS = typeS;

    }


    public interface OnItemClickListener {
        void onItemClick(View view, String obj, int position);
    }


    /**
     * Animates a row only when its position is past any animated before. For example, binding 0, 1
     * and 2 animates each of them, but scrolling back to 1 animates nothing.
     */
    private void setAnimation(View img, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(img, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    public Filter getFilter() {
        return new Filter() {


            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                mSearchText = charSequence;
                // When a search matches nothing, the current list stays on screen and only
                // mSearchText changes.
                if (filterResults.count > 0) {
                    mList = (List) filterResults.values;
                    notifyDataSetChanged();
                }
            }

            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                final String COLUMN_TITLE;
                SharedPreferences settings;

                settings = PreferenceManager.getDefaultSharedPreferences(ctx);
                // A stored "en" selects en_title, and any other stored value selects ar_title.
                // Without a stored value, only a system locale equal to Locale.ENGLISH selects
                // en_title, so en_US gives ar_title.
                final String CHOOSED_LANG = settings.getString("language", null);
                if (CHOOSED_LANG != null) {
                    COLUMN_TITLE = CHOOSED_LANG.equals("en") ? "en_title" : "ar_title";
                } else if (!Resources.getSystem().getConfiguration().locale.equals(Locale.ENGLISH)) {
                    COLUMN_TITLE = "ar_title";
                } else {
                    COLUMN_TITLE = "en_title";
                }
                // Filter calls performFiltering on a worker thread, so this database query runs
                // off the UI thread.
                SQLiteDatabase query = ExternalDbOpenHelper.getInstance(ctx).openDataBase();
                Cursor cursor = null;


                List list = new ArrayList();
                try {
                    // The search text is wrapped in % on both sides, so it matches anywhere in the
                    // title. SQLite LIKE ignores case for ASCII, so "du" matches "Dua".
                    cursor = query.query("dua_group", null, COLUMN_TITLE+" like ?", new String[]{"%" + charSequence + "%"}, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // The null projection selects every column; the int in column 0 and
                            // the chosen title become the new Dua.
                            list.add(new Dua(cursor.getInt(0), cursor.getString(cursor.getColumnIndex(COLUMN_TITLE))));
                        } while (cursor.moveToNext());
                    }


                } finally {
                    // The finally block closes the cursor even if the query or the row reading
                    // throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                Filter.FilterResults filterResults1 = new Filter.FilterResults();
                filterResults1.values = list;
                // publishResults reads this count to decide whether to replace the list.
                filterResults1.count = list.size();

                return filterResults1;
            }
        };
    }

    /**
     * Accepts null, which empties the list, and redraws every row.
     */
    public void setData(List<Dua> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

}
