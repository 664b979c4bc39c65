/*
 * Checks the fixed catalogues behind the editors against the app's resources: the local filter
 * list from Kuthi, the numbered frame and shape lists filled by constructing TeriMaDiKhaliPhudi,
 * and the PudhiAvandeya and Tatte thumbnail adapters. Entries are compared by resource entry name,
 * so the tests fix both the counts and the numbering of the drawables.
 */
package com.norsalix.sketcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsalix.sketcher.Kutha.Kuthi;
import com.norsalix.sketcher.Kutha.Lul;
import com.norsalix.sketcher.MuthMaar.Puddu.PudhiAvandeya;
import com.norsalix.sketcher.MuthMaar.Puddu.Tatte;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaDiKhaliPhudi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void localFiltersAreTitledByPositionWithTheirTypes() {
        List<Lul> filters = Kuthi.getInst().getLocalFilters();
        // 46 filters, one for each FilterType constant.
        assertEquals(46, filters.size());
        for (int i = 0; i < filters.size(); i++) {
            // Titles count from 1, while positions count from 0.
            assertEquals(String.valueOf(i + 1), filters.get(i).getTitle());
            assertEquals(TopaTeBeja.FilterType.values()[i], filters.get(i).getType());
        }
        // The first filter uses R.raw.afterglow although its type is NORMAL.
        assertEquals(R.raw.afterglow, filters.get(0).getFilterfileRaw());
        assertEquals("ivorybow", res.getResourceEntryName(filters.get(45).getFilterfileRaw()));
    }

    @Test
    public void frameSetsAndShapesPairByNumber() {
        // The lists are read statically afterwards, so this construction is what fills them.
        new TeriMaDiKhaliPhudi(context);
        assertEquals(40, TeriMaDiKhaliPhudi.arrayList.size());
        for (int n = 1; n <= 40; n++) {
            // Set n uses preview pn, frame fn and mask mn; for example, set 1 is p1, f1 and m1.
            assertEquals("p" + n, res.getResourceEntryName(TeriMaDiKhaliPhudi.arrayList.get(n - 1).getPreview()));
            assertEquals("f" + n, res.getResourceEntryName(TeriMaDiKhaliPhudi.arrayList.get(n - 1).getFrame()));
            assertEquals("m" + n, res.getResourceEntryName(TeriMaDiKhaliPhudi.arrayList.get(n - 1).getMask()));
        }
        // Shapes and their previews are parallel lists of 15, with shape n paired with collage_n.
        assertEquals(15, TeriMaDiKhaliPhudi.shapeArrayList.size());
        assertEquals(15, TeriMaDiKhaliPhudi.shapepreview.size());
        for (int n = 1; n <= 15; n++) {
            assertEquals("shape" + n, res.getResourceEntryName(TeriMaDiKhaliPhudi.shapeArrayList.get(n - 1).getImage()));
            assertEquals("collage_" + n, res.getResourceEntryName(TeriMaDiKhaliPhudi.shapepreview.get(n - 1).getImage()));
        }
    }

    @Test
    public void thumbnailAdaptersListTheirRows() {
        PudhiAvandeya previews = new PudhiAvandeya(context);
        // 16 rows: row 0 is ic_start and row 15 is prev15.
        assertEquals(16, previews.getCount());
        assertEquals(R.drawable.ic_start, previews.getItem(0));
        assertEquals("prev15", res.getResourceEntryName((Integer) previews.getItem(15)));

        Tatte textures = new Tatte(context);
        // 24 textures, the last at index 23 being sm23. Row 0 is the row that TeriBhenDeeFuddiMari
        // treats as the plain sketch.
        assertEquals(24, textures.getCount());
        assertEquals("sm23", res.getResourceEntryName((Integer) textures.getItem(23)));
        LinearLayout parent = new LinearLayout(context);
        ImageView row = (ImageView) textures.getView(5, null, parent);
        // The row shows a 128 by 128 bitmap.
        assertEquals(128, ((BitmapDrawable) row.getDrawable()).getBitmap().getWidth());
        assertEquals(128, ((BitmapDrawable) row.getDrawable()).getBitmap().getHeight());
        // Passing an earlier row as convertView returns that same view, so rows are reused.
        assertEquals(row, textures.getView(6, row, parent));
    }
}
