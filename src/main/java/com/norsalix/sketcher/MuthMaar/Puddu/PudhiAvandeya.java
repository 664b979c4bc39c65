/*
 * List adapter over 16 drawable ids: ic_start first, then prev1 to prev15. Each row inflates
 * blend_screen_bottom_filter and reuses recycled rows through a tagged holder. selectFilter is
 * only stored for callers and has no effect on how rows are drawn.
 */
package com.norsalix.sketcher.MuthMaar.Puddu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norsalix.sketcher.R;

public class PudhiAvandeya extends BaseAdapter {

    /**
     * Position 0 is ic_start and positions 1 to 15 are prev1 to prev15, so getCount returns 16.
     */
    int[] img = {R.drawable.ic_start,
            R.drawable.prev1, R.drawable.prev2, R.drawable.prev3, R.drawable.prev4, R.drawable.prev5,
            R.drawable.prev6, R.drawable.prev7, R.drawable.prev8, R.drawable.prev9, R.drawable.prev10,
            R.drawable.prev11, R.drawable.prev12, R.drawable.prev13, R.drawable.prev14, R.drawable.prev15
    };
    Context mContext;
    /**
     * Read and written only through the accessors; getView does not use it, so setting it does not
     * change how rows look.
     */
    private int selectFilter = 0;

    public PudhiAvandeya(Context c) {
        mContext = c;
    }

    public void setSelectFilter(int position) {
        selectFilter = position;
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    @Override
    public int getCount() {
        return img.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id, boxed as an Integer.
        return img[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EffectHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so layout parameters from the root of the layout file are
            // not applied against the list.
            convertView = inflater.inflate(
                    R.layout.blend_screen_bottom_filter, null);

            holder = new EffectHolder();
            holder.filteredImg = convertView.findViewById(R.id.small_filter);

            // The holder is stored in the tag, so a recycled row skips findViewById on later
            // binds.
            convertView.setTag(holder);
        } else {
            holder = (EffectHolder) convertView.getTag();
        }

        holder.filteredImg.setImageResource(img[position]);

        return convertView;
    }

    class EffectHolder {
        ImageView filteredImg;
    }

}
