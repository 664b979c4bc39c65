/*
 * List adapter over 24 drawable ids: ic_start, then sm1 to sm23. Rows are inflated and reused
 * through a tagged holder, as in the other filter adapter. Each bind decodes the full resource and
 * scales it to a fixed square before showing it, and no result is cached between binds.
 * selectFilter is kept for callers and plays no part in drawing.
 */
package com.norsalix.sketcher.MuthMaar.Puddu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norsalix.sketcher.R;

public class Tatte extends BaseAdapter {

    /**
     * Position 0 is ic_start and positions 1 to 23 are sm1 to sm23, so getCount returns 24.
     */
    int[] img = {R.drawable.ic_start,
            R.drawable.sm1, R.drawable.sm2, R.drawable.sm3, R.drawable.sm4, R.drawable.sm5,
            R.drawable.sm6, R.drawable.sm7, R.drawable.sm8, R.drawable.sm9, R.drawable.sm10,
            R.drawable.sm11, R.drawable.sm12, R.drawable.sm13, R.drawable.sm14, R.drawable.sm15,
            R.drawable.sm16, R.drawable.sm17, R.drawable.sm18, R.drawable.sm19, R.drawable.sm20,
            R.drawable.sm21, R.drawable.sm22, R.drawable.sm23
    };
    Context mContext;
    /**
     * Stored only for callers; getView ignores it.
     */
    private int selectFilter =0;

    public Tatte(Context c) {
        mContext = c;
    }

    public void setSelectFilter(int position) {
        selectFilter = position;
    }

    public int getSelectFilter(){
        return selectFilter;
    }

    @Override
    public int getCount() {
        return img.length;
    }

    @Override
    public Object getItem(int position) {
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
            convertView = inflater.inflate(
                    R.layout.blend_screen_bottom_filter, null);

            holder = new EffectHolder();
            holder.filteredImg = convertView.findViewById(R.id.small_filter);

            convertView.setTag(holder);
        } else {
            // A recycled row keeps its holder, but its image is still decoded again below.
            holder = (EffectHolder) convertView.getTag();
        }
        // Thumbnails are shown at a fixed 128x128 size
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), img[position]);
        // With filtering off, scaling uses nearest pixels, and the aspect ratio is not kept: a
        // 256x128 bitmap becomes 128x128, halving its width and keeping its height.
        holder.filteredImg.setImageBitmap(Bitmap.createScaledBitmap(bm, 128, 128, false));
        return convertView;
    }

    class EffectHolder {
        ImageView filteredImg;
    }

}
