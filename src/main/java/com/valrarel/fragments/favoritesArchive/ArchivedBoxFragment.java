/*
 * Draws one favorite group's four capsules as a 2x2 grid of ring-colored CapsuleViews. The group
 * comes from mGroupIndex, and the capsule data is read from the Me singleton only after the grid
 * finishes a layout pass, because the cell size depends on the grid's measured width and height.
 * onCreateView binds the grid, queues that build and strokes the grid's border with the theme
 * color. setGroupIndex and setFavorites queue a rebuild only once the view exists.
 */
package com.valrarel.fragments.favoritesArchive;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.datamanagment.Me;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.models.CapsuleType;
import com.valrarel.models.FavoriteGroup;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CapsuleView;

public class ArchivedBoxFragment extends BaseFragment {
    @BindView(R.id.box_favorite_capsules) GridLayout grid;
    /**
     * Index into Me's group favorites list. It stays 0 until setGroupIndex is called, and a value
     * set before onCreateView is used by the first build.
     */
    private int mGroupIndex;


    public ArchivedBoxFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.item_group_favorite, container, false);
        ButterKnife.bind(this, v);
        setBoxGrid();
        updateAppSkin();
        return v;
    }

    /**
     * Set favorite capsules in a 2x2 grid. Also set capsule ids to their appropriate placement grid with appropriate colors.
     */
    private void setBoxGrid() {

        grid.setPadding(10, 10, 10, 10);
        grid.removeAllViews();

        grid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the grid is built once per
                // setBoxGrid. Without this, the grid's own resize below would trigger another
                // layout and another rebuild.
                grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A page dropped while its layout was pending has no activity to draw in.
                if (!isAdded()) {
                    return;
                }
                grid.removeAllViews();
                // The square side comes from the shorter edge: a 400x300 grid becomes 300x300,
                // with 150-pixel cells.
                final int size = Math.min(grid.getWidth(), grid.getHeight());
                grid.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
                int capsuleSize = size / 2;
                int configIndex = 0;

                for (int j = 0; j < 2; j++) {
                    for (int i = 0; i < 2; i++) {
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        params.height = capsuleSize;
                        params.width = capsuleSize;
                        params.columnSpec = GridLayout.spec(i);
                        params.rowSpec = GridLayout.spec(j);
                        params.setGravity(Gravity.CENTER);

                        CapsuleView v = new CapsuleView(getActivity());
                        // Cells are visited row by row, so configIndex would run 0,1,2,3. This
                        // remap makes it 0,1,3,2: the third cell turns 2 into 3, the index then
                        // increments to 4, and the fourth cell turns 4 into 2. The group's config
                        // must hold at least four entries.
                        if (configIndex == 2) configIndex = 3;
                        else if (configIndex == 4) configIndex = 2;

                        int capsuleTypeCode = Me.getMe().getGroupFavorites().get(mGroupIndex).getConfig().get(configIndex).getCapsuleTypeCode();
                        CapsuleType capsuleType = Me.getMe().getCapsule(capsuleTypeCode);

                        // An unknown type code yields a blank CapsuleType, so the cell is still
                        // shown with that type's default title.
                        if (capsuleType == null) {
                            capsuleType = new CapsuleType();
                        }
                        v.setCapsuleName(capsuleType.getTitle());
                        v.setLayoutParams(params);
                        if (capsuleType.getColor() != null) {
                            v.setRingColor(HelperUtils.parseColor(capsuleType.getColor()), true, capsuleSize);
                        } else {
                            v.setRingColor(0, false, capsuleSize);
                        }
                        v.setPadding(20, 20, 20, 20);

                        grid.addView(v);
                        configIndex++;
                    }
                }
            }
        });
    }

    private void updateAppSkin() {
        // The grid's background must be a GradientDrawable or null; any other drawable makes this
        // cast throw.
        GradientDrawable gd = (GradientDrawable) grid.getBackground();
        if (gd != null) {
            gd.setStroke(3, mAppTheme.getBorderBgColor());
        }
    }

    public void setGroupIndex(int pos) {
        this.mGroupIndex = pos;
        if (grid != null) {
            grid.removeAllViews();
            setBoxGrid();
        }
    }

    /**
     * The rebuild reads from Me at mGroupIndex; the passed group does not change the cells.
     */
    public void setFavorites(FavoriteGroup favoriteGroup) {
        if (grid != null) {
            grid.removeAllViews();
            setBoxGrid();
        }
    }

}
