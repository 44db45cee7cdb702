// Stand-in for the media picker library's activity result contract; it uses the system picker.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaParams, PickMediaResult> {

    @Override
    public Intent createIntent(Context context, PickMediaParams input) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.isImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.getMaxCount() > 1);
        return intent;
    }

    /** Picked only on RESULT_OK with data holding at least one uri. */
    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(new MediaItem(uri));
                    }
                }
            }
            if (items.isEmpty() && intent.getData() != null) {
                items.add(new MediaItem(intent.getData()));
            }
        }
        return new PickMediaResult(items);
    }
}
