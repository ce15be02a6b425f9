/*
 * Fills the detail screen from the starting intent. The "bg" extra is a drawable resource id, and
 * "name" and "subName" are texts. Every file named in the "sticker_pack" parcelable gets its own
 * 96dp square ImageView in stickerList, and Glide fills each one from the pack's asset folder.
 */
package com.milavia.chatstickers.collection.page.detail;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boc.core.base.SJBaseActivity;
import com.bumptech.glide.Glide;
import com.milavia.chatstickers.collection.R;
import com.milavia.chatstickers.collection.page.sticker.StickerPack;

/**
 * One sticker pack: the entry's big image, name and subName from the extras, then every sticker
 * image of the "sticker_pack" extra, read from the pack's asset folder.
 */
public class DetailActivity extends SJBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBg = findViewById(R.id.ivBg);
        ivBg.setImageResource(getIntent().getIntExtra("bg", 0));
        TextView tvName = findViewById(R.id.tvName);
        tvName.setText(getIntent().getStringExtra("name"));
        TextView tvSubName = findViewById(R.id.tvSubName);
        tvSubName.setText(getIntent().getStringExtra("subName"));

        // The extra must be present: a null pack fails with a NullPointerException at the loop
        // below.
        StickerPack stickerPack = getIntent().getParcelableExtra("sticker_pack");
        LinearLayout stickerList = findViewById(R.id.stickerList);
        // 96dp in pixels, truncated by the cast; at density 2.0 this is 192 px wide and high.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (String sticker : stickerPack.stickers) {
            ImageView ivSticker = new ImageView(this);
            stickerList.addView(ivSticker, new LinearLayout.LayoutParams(size, size));
            Glide.with(this).load(Uri.parse("file:///android_asset/" + stickerPack.identifier + "/" + sticker)).into(ivSticker);
        }
    }
}
