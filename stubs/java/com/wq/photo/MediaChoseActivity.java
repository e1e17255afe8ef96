// Replaces the picker activity of the photo picker library. It lists the image files (jpg, jpeg, png) of the
// device's Pictures directory in a grid, newest first. Single pick returns at once; multiple pick takes up to
// maxPickSize images and returns them with 完成. The result is RESULT_OK with extra "data", an ArrayList<String>
// of absolute paths. Camera and crop are not offered.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Grid of the pictures on the device, single or multiple pick. */
public class MediaChoseActivity extends Activity {

    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int pickMode;
    private int maxPickSize;
    private int cellSize;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pickMode = intent.getIntExtra(PickConfig.EXTRA_PICK_MODE, PickConfig.MODE_SINGLE_PICK);
        maxPickSize = intent.getIntExtra(PickConfig.EXTRA_MAX_SIZE, 9);
        int spanCount = intent.getIntExtra(PickConfig.EXTRA_SPAN_COUNT, 3);
        cellSize = getResources().getDisplayMetrics().widthPixels / spanCount;
        if (intent.hasExtra(PickConfig.EXTRA_STATUSBAR_COLOR) && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(intent.getIntExtra(PickConfig.EXTRA_STATUSBAR_COLOR, 0));
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 8, 24, 8);
        bar.setBackgroundColor(intent.getIntExtra(PickConfig.EXTRA_ACTIONBAR_COLOR, Color.DKGRAY));
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (pickMode == PickConfig.MODE_MULTIP_PICK) {
            done = new Button(this);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(selected);
                }
            });
            bar.addView(done);
            updateDone();
        }
        root.addView(bar);

        FrameLayout content = new FrameLayout(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        content.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(spanCount);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setEmptyView(empty);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(images.get(position).getAbsolutePath());
            }
        });
        content.addView(grid);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        // Lists only files directly inside the public Pictures folder, whereas the library's
        // picker gathers the device's images from the media store.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                images.add(f);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void onPick(String path) {
        if (pickMode != PickConfig.MODE_MULTIP_PICK) {
            finishWith(new ArrayList<>(Arrays.asList(path)));
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxPickSize) {
            Toast.makeText(this, "最多选择" + maxPickSize + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxPickSize + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("data", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public File getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MediaChoseActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(MediaChoseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView mark = new TextView(MediaChoseActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x88000000);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark, new FrameLayout.LayoutParams(cellSize, cellSize));
            }
            File file = images.get(position);
            Picasso.with(MediaChoseActivity.this).load(file).resize(cellSize, cellSize).centerCrop()
                    .into((ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(selected.contains(file.getAbsolutePath()) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
