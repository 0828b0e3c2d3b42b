/*
 * Shows a list of drawable resource ids, one image per item, through a view holder that inflates
 * guide_item and binds each position.
 */
package com.lc.advertising.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.advertising.R;
import com.lc.advertising.app.AppAdapter;
import com.lc.advertising.base.BaseAdapter;

public final class GuideAdapter extends AppAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView mImageView;

        private ViewHolder() {
            super(R.layout.guide_item);
            // The root of the inflated guide_item layout is cast straight to ImageView, so that
            // layout's root must be an ImageView.
            mImageView = (ImageView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // Each item is a drawable resource id, and it is set directly on the image.
            mImageView.setImageResource(getItem(position));
        }
    }
}
